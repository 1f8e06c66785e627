/*
 * Computes the straight-line distance between two points typed into four text fields and
 * recomputes it as the user types. onActivityCreated wires everything once the layout from
 * onCreateView is attached: it loads a banner and an interstitial ad, finds the views through the
 * host activity, and adds one text watcher per field plus clear and share handlers. Each watcher
 * tidies a leading '.' or '-.' and calls computeDistance only when all four fields hold text;
 * computeDistance parses them into the shared coordinate fields and writes the formatted result.
 * Sharing packs inputs, result and a timestamp into a send intent, while clearing resets
 * everything and may show the interstitial.
 */
package com.dormetro.distancecalc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.NumberFormat;
import java.util.Calendar;

public class TwoPointFragment extends Fragment {

	/**
	 * Last parsed coordinates and their distance; written by computeDistance and reset to zero by
	 * the clear button.
	 */
	double x1 = 0, x2 = 0, y1 = 0, y2 = 0, distance = 0;
	
	 private EditText x1Input;
	 private EditText x2Input;
	 private EditText y1Input;
	 private EditText y2Input;
	 private EditText distanceOutput;
	 NumberFormat numberFormat;
	 private Button shareButton;
	 private Button clearButton;
	 String[] headerTexts;

	 /**
	  * Rebuilt by shareResult each time sharing goes ahead and used as the body of the send
	  * intent.
	  */
	 public String shareText;
	 /**
	  * Loaded in shareResult just before formatDate indexes it, so formatDate must not run before
	  * that load.
	  */
	 String[] monthNames; 
	 private int year, month, day, hour, minute;
	 
	 private AdView adView;
	 private AdRequest adRequest;
	 private InterstitialAd interstitialAd;
	 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.two, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are looked up on the activity rather than on the fragment's own view, which works
		// because this runs after onCreateView's layout is attached.
		adView = getActivity().findViewById(R.id.adViewtw);
		// The banner is shown or hidden according to the outcome of its latest load.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
		        adView.setVisibility(View.VISIBLE);
		        
		    }

		    @Override
		    public void onAdFailedToLoad(int i) {
		        adView.setVisibility(View.GONE);
		    }
		});
		
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		interstitialAd = new InterstitialAd(getActivity());
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitialAd.loadAd(new AdRequest.Builder().build());
		// Loads the next interstitial as soon as one is closed, so a later clear has an ad ready
		// to show.
		interstitialAd.setAdListener(new AdListener() {
		    @Override
		    public void onAdClosed() {
		        interstitialAd.loadAd(new AdRequest.Builder().build());
		    }
		});
		
		
		numberFormat = NumberFormat.getInstance();
	    // Default-locale format with 2 to 6 fraction digits: a distance of 5 shows as 5.00 and the
	    // square root of 2 as 1.414214, with grouping and separators following the locale.
	    numberFormat.setMaximumFractionDigits(6);
	    numberFormat.setMinimumFractionDigits(2);
	    // Only the first entry is used, as the heading of the shared text.
	    headerTexts = getResources().getStringArray(R.array.dcon_array);
	    
		shareButton = getActivity().findViewById(R.id.twshare);
		clearButton = getActivity().findViewById(R.id.twclear);
		x1Input = getActivity().findViewById(R.id.twx1);
		x2Input = getActivity().findViewById(R.id.twx2);
		y1Input = getActivity().findViewById(R.id.twy1);
		y2Input = getActivity().findViewById(R.id.twy2);
		distanceOutput = getActivity().findViewById(R.id.twdistance);
		
		x1Input.addTextChangedListener(new TextWatcher() {
		      public void beforeTextChanged(CharSequence s, int start,
		          int count, int after) { }
		      @Override
		      public void afterTextChanged(Editable s) {}
					
		      @Override
		      public void onTextChanged(CharSequence s, int start, int before, int count) {

		    	  // A lone '.' becomes '0.' with the cursor moved back to the end; that setText
		    	  // fires this watcher again with '0.', which then reaches the checks below and
		    	  // parses as 0.
		    	  if ((x1Input.length() > 0) && x1Input.getText().toString().contentEquals(".")) {
		    		  x1Input.setText("0.");
		    		  x1Input.setSelection(x1Input.getText().length());
		    	  } else if ((x1Input.length() > 0) && x1Input.getText().toString().contentEquals("-.")) {
		    		  x1Input.setText("-0.");
		              x1Input.setSelection(x1Input.getText().length());
		    	  } else if ((x1Input.length() > 0) && x1Input.getText().toString().contentEquals("-")) {
		    		  distanceOutput.setText("");
		    	  } else if ((x1Input.length() > 0) && (y1Input.length() > 0) &&
								(x2Input.length() > 0) && (y2Input.length() > 0) ) {
 							// Reached only when all four fields hold text; any empty field blanks
 							// the result instead.
 							computeDistance();
		    		} else {
		    			distanceOutput.setText("");
		    		}
		      }		
		});
		
		// Same rules as the x1 watcher, applied to y1's own text; the completeness check still
		// covers all four fields.
		y1Input.addTextChangedListener(new TextWatcher() {
		      public void beforeTextChanged(CharSequence s, int start,
		          int count, int after) { }
		      @Override
		      public void afterTextChanged(Editable s) {}
					
		      @Override
		      public void onTextChanged(CharSequence s, int start, int before, int count) {

		    	  if ((y1Input.length() > 0) && y1Input.getText().toString().contentEquals(".")) {
		    		  y1Input.setText("0.");
		    		  y1Input.setSelection(y1Input.getText().length());
		    	  } else if ((y1Input.length() > 0) && y1Input.getText().toString().contentEquals("-.")) {
		    		  y1Input.setText("-0.");
		              y1Input.setSelection(y1Input.getText().length());
		    	  } else if ((y1Input.length() > 0) && y1Input.getText().toString().contentEquals("-")) {
		    		  distanceOutput.setText("");
		    	  } else if ((x1Input.length() > 0) && (y1Input.length() > 0) &&
								(x2Input.length() > 0) && (y2Input.length() > 0) ) {
 							computeDistance();
		    		} else {
		    			distanceOutput.setText("");
		    		}
		      }		
		});
		
		// Same rules as the x1 watcher, applied to x2.
		x2Input.addTextChangedListener(new TextWatcher() {
		      public void beforeTextChanged(CharSequence s, int start,
		          int count, int after) { }
		      @Override
		      public void afterTextChanged(Editable s) {}
					
		      @Override
		      public void onTextChanged(CharSequence s, int start, int before, int count) {

		    	  if ((x2Input.length() > 0) && x2Input.getText().toString().contentEquals(".")) {
		    		  x2Input.setText("0.");
		    		  x2Input.setSelection(x2Input.getText().length());
		    	  } else if ((x2Input.length() > 0) && x2Input.getText().toString().contentEquals("-.")) {
		    		  x2Input.setText("-0.");
		              x2Input.setSelection(x2Input.getText().length());
		    	  } else if ((x2Input.length() > 0) && x2Input.getText().toString().contentEquals("-")) {
		    		  distanceOutput.setText("");
		    	  } else if ((x1Input.length() > 0) && (y1Input.length() > 0) &&
								(x2Input.length() > 0) && (y2Input.length() > 0) ) {
 							computeDistance();
		    		} else {
		    			distanceOutput.setText("");
		    		}
		      }		
		});
		
		// Same rules as the x1 watcher, applied to y2.
		y2Input.addTextChangedListener(new TextWatcher() {
		      public void beforeTextChanged(CharSequence s, int start,
		          int count, int after) { }
		      @Override
		      public void afterTextChanged(Editable s) {}
					
		      @Override
		      public void onTextChanged(CharSequence s, int start, int before, int count) {

		    	  if ((y2Input.length() > 0) && y2Input.getText().toString().contentEquals(".")) {
		    		  y2Input.setText("0.");
		    		  y2Input.setSelection(y2Input.getText().length());
		    	  } else if ((y2Input.length() > 0) && y2Input.getText().toString().contentEquals("-.")) {
		    		  y2Input.setText("-0.");
		              y2Input.setSelection(y2Input.getText().length());
		    	  } else if ((y2Input.length() > 0) && y2Input.getText().toString().contentEquals("-")) {
		    		  distanceOutput.setText("");
		    	  } else if ((x1Input.length() > 0) && (y1Input.length() > 0) &&
								(x2Input.length() > 0) && (y2Input.length() > 0) ) {
 							computeDistance();
		    		} else {
		    			distanceOutput.setText("");
		    		}
		      }		
		});
	    
		clearButton.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View view) {
				// The interstitial is offered only when a result was on screen, and
				// showInterstitial skips it unless one has loaded.
				if (distanceOutput.getText().toString().trim().length() > 0 ) showInterstitial();
        		x1 = 0; y1 = 0; x2 = 0; y2 = 0; distance = 0;
    			// Each setText fires that field's watcher, which blanks the result again because a
    			// field is now empty.
    			x1Input.setText("");
    			y1Input.setText("");
    			x2Input.setText("");
    			y2Input.setText("");
    			distanceOutput.setText("");
    			x1Input.requestFocus();
			}
		});
		
		shareButton.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View view) {
				shareResult();
			}
		});
		
	}

	// Euclidean distance between the two entered points
	private void computeDistance()
	{
		try {
			x1 = Double.parseDouble(x1Input.getText().toString());
			y1 = Double.parseDouble(y1Input.getText().toString());
			x2 = Double.parseDouble(x2Input.getText().toString());
			y2 = Double.parseDouble(y2Input.getText().toString());
		} catch (NumberFormatException e) {
			// another field still holds an incomplete number such as "-"
			distanceOutput.setText("");
			return;
		}
		// Example: (0,0) and (3,4) give sqrt(9 + 16) = 5, shown as 5.00.
		distance = Math.sqrt(Math.pow((x2 - x1), 2) + Math.pow((y2 - y1), 2) );
		distanceOutput.setText(numberFormat.format(distance));
	}

	private void shareResult() {
	// Trimmed lengths are checked, so nothing is shared while any field is blank; the result text
	// is copied as it stands.
	if ( x1Input.getText().toString().trim().length() != 0 &&
	y1Input.getText().toString().trim().length() != 0 &&
	x2Input.getText().toString().trim().length() != 0 &&
	y2Input.getText().toString().trim().length() != 0) {
	shareText = headerTexts[0] +
     				"\n\nX1 : " + x1Input.getText().toString() + 
     				"\nY1 : " + y1Input.getText().toString() + 
     				"\nX2 : " + x2Input.getText().toString() + 
     				"\nY2 : " + y2Input.getText().toString() + 
     				"\n\n" + getResources().getString(R.string.distance_name) + " : " + distanceOutput.getText().toString() +
     				"\n\nhttps://play.google.com/store/apps/details?id=com.dormetro.distancecalc";
     
     monthNames = getResources().getStringArray(R.array.month_array);
     
     // Current local time; Calendar.MONTH counts from 0, which matches indexing monthNames from
     // its first entry.
     Calendar cal = Calendar.getInstance();
 	    year = cal.get(Calendar.YEAR);
 	    month = cal.get(Calendar.MONTH);
 		day = cal.get(Calendar.DAY_OF_MONTH);
 		hour = cal.get(Calendar.HOUR_OF_DAY);
 		minute = cal.get(Calendar.MINUTE);
     	
	    String dateTime = formatDate(year, month, day, hour, minute);
 		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			// The subject is the app name followed by the timestamp; the chooser title comes from
			// a string resource.
			intent.putExtra(android.content.Intent.EXTRA_SUBJECT, 
							getResources().getString(R.string.app_name) + " - " + dateTime);
 		intent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
			intent.setDataAndType(Uri.parse(""), "text/plain");
 		startActivity(Intent.createChooser(intent, 
							getResources().getString(R.string.rvia_name)));
       } 
    }
	
	/**
	 * Day and minute are padded to two digits while hour and year are not: day 5, hour 9, minute 7
	 * gives "<month> 05, <year> 9:07".
	 */
	private String formatDate(int year, int month, int day, int hour, int minute) {
		return monthNames[month] + " "
			+ padLeft("" + day, "0", 2) + ", " + year + " " + hour + ":" + padLeft("" + minute, "0", 2);
	}
	
	/**
	 * Prepends c until text reaches n characters, so "5" becomes "05"; text already n or longer
	 * comes back unchanged, and a multi-character c can push the result past n.
	 */
	private static String padLeft(String text, String c, int n) {
		for (int k = text.length(); k < n; k++)
			text = c + text;
		return new String(text);
	}
	
	private void showInterstitial() {
	    // Does nothing when no interstitial has finished loading.
	    if (interstitialAd.isLoaded()) interstitialAd.show();
	}

	@Override
	public void onResume() {
	    super.onResume();
	    // adView is assigned only in onActivityCreated(), so it can still be null here.
	    if (adView != null) {
	        adView.resume();
	    }
	}

	@Override
	public void onPause() {
	    // adView can be null here if onActivityCreated() has not run.
	    if (adView != null) {
	        // The ad is paused before the fragment's own pause runs; onDestroy likewise destroys
	        // it before calling super.
	        adView.pause();
	    }
	    super.onPause();
	}

	@Override
	public void onDestroy() {
	    // adView can be null here if onActivityCreated() has not run.
	    if (adView != null) {
	        adView.destroy();
	    }
	    super.onDestroy();
	}

}
