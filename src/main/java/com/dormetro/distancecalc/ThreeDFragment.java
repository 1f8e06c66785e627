/*
 * Computes the straight-line distance between two points in 3D from six coordinate fields,
 * updating the result field on every edit, and offers Clear and Share buttons. onActivityCreated
 * does all setup: it starts a banner and an interstitial ad, configures the number format, looks
 * up the views through the host activity and attaches one TextWatcher to each coordinate field.
 * Each watcher calls calculateDistance once all six fields are non-empty; it parses them into the
 * shared double fields and writes the formatted result. shareResult later copies the field texts,
 * including the shown result, into a text share. The lifecycle overrides forward resume, pause and
 * destroy to the banner.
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

public class ThreeDFragment extends Fragment {

    private AdView adView;
    private AdRequest adRequest;
    private InterstitialAd interstitial;
    /**
     * monthNames is reloaded on each share and indexed by the zero-based Calendar month.
     */
    String[] headerTexts, monthNames;
    /**
     * Set up in onActivityCreated; calculateDistance uses it, so it must exist before any watcher
     * fires.
     */
    NumberFormat numberFormat;
    /**
     * Last parsed coordinates and result; Clear resets them to 0.0, and the share text reads the
     * fields' text rather than these values.
     */
    double x1 = 0.0, x2 = 0.0, y1 = 0.0, y2 = 0.0, z1 = 0.0, z2 = 0.0, distance = 0.0;
    /**
     * Filled from the current time on each share, then passed to formatTimestamp.
     */
    private int year, month, day, hour, minute;
    private Button clearButton, shareButton;
    private EditText x1Field, y1Field, z1Field, x2Field, y2Field, z2Field, distanceField;
    public String shareText;

    private void calculateDistance() {
        // Parsing runs x1, y1, z1, x2, y2, z2 in order, so when a later field fails, the earlier
        // doubles already hold new values while distance keeps its old one.
        try {
            x1 = Double.parseDouble(x1Field.getText().toString());
            y1 = Double.parseDouble(y1Field.getText().toString());
            z1 = Double.parseDouble(z1Field.getText().toString());
            x2 = Double.parseDouble(x2Field.getText().toString());
            y2 = Double.parseDouble(y2Field.getText().toString());
            z2 = Double.parseDouble(z2Field.getText().toString());
        } catch (NumberFormatException e) {
            // Another field may still hold an incomplete number such as "-"
            distanceField.setText("");
            return;
        }

        // Euclidean distance from the coordinate differences; for (0,0,0) and (1,2,2) the squares
        // are 1, 4 and 4, giving sqrt(9) = 3.
        distance = Math.sqrt(Math.pow(x2-x1,2) + Math.pow(y2-y1,2) + Math.pow(z2-z1,2));
        // Formatting that example gives "3.00", because at least two fraction digits are kept;
        // grouping separators follow the default locale.
        distanceField.setText(numberFormat.format(distance));
    }

    private void shareResult() {
        // Shares nothing if any coordinate is blank after trimming. A field holding only "-"
        // passes this check, and then the shared distance is the empty result text.
        if (x1Field.getText().toString().trim().length() == 0
            || y1Field.getText().toString().trim().length() == 0
            || z1Field.getText().toString().trim().length() == 0
            || x2Field.getText().toString().trim().length() == 0
            || y2Field.getText().toString().trim().length() == 0
            || z2Field.getText().toString().trim().length() == 0)
            return;
        else {
            // Index 1 of dcon_array, the same array MainActivity uses for tab titles, heads the
            // message.
            shareText = headerTexts[1];
            // The distance is copied from distanceField, so it carries the display formatting
            // rather than the raw double.
            shareText = shareText
                + "\n\n" + "X1 : " + x1Field.getText().toString() + "\n"
                + "Y1 : " + y1Field.getText().toString() + "\n"
                + "Z1 : " + z1Field.getText().toString() + "\n"
                + "X2 : " + x2Field.getText().toString() + "\n"
                + "Y2 : " + y2Field.getText().toString() + "\n"
                + "Z2 : " + z2Field.getText().toString() + "\n\n"
                + getResources().getString(R.string.distance_name) + " : "
                + distanceField.getText().toString()
                + "\n\nhttps://play.google.com/store/apps/details?id=com.dormetro.distancecalc";

            // monthNames has to be loaded before formatTimestamp runs, since that method indexes
            // it directly.
            monthNames = getResources().getStringArray(R.array.month_array);
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based (0 for January), which matches the array index that
            // formatTimestamp uses.
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            String dateTime = formatTimestamp(year, month, day, hour, minute);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                getResources().getString(R.string.app_name) + " - " + dateTime);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            shareIntent.setDataAndType(Uri.parse(""), "text/plain");
            // The chooser lets the user pick the target app; its title comes from rvia_name.
            startActivity(Intent.createChooser(shareIntent,
                    getResources().getString(R.string.rvia_name)));
        }
    }

    /**
     * The day and minute are padded to two digits, the hour is not. For example, month 0, day 5,
     * 14:07 gives monthNames[0] + " 05, " + year + " 14:07".
     */
    private String formatTimestamp(int year, int month, int day, int hour,
                                   int minute) {
        // monthNames needs at least twelve entries so that every month from 0 to 11 has a name.
        String monthName = monthNames[month];
        String time = hour + ":" + padLeft(minute+"", "0", 2);
        String paddedDay = padLeft(day+"", "0", 2);
        return monthName + " " + paddedDay + ", " + year + " " + time;
    }

    /**
     * Prepends pad until the string reaches width: "7" becomes "07", while "42" or a longer string
     * comes back unchanged.
     */
    private static String padLeft(String string, String pad, int width) {
        while (string.length() < width) {
            string = pad + string;
        }
        return new String(string);
    }

    /**
     * Shows nothing unless interstitial.isLoaded() is true, so pressing Clear never blocks on an
     * ad.
     */
    private void showInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.three, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // All views are looked up through getActivity(), so the fragment layout must already be
        // attached when this runs.
        adView = getActivity().findViewById(R.id.adViewth);
        // The banner is hidden when loading fails and shown once an ad arrives, so a failed load
        // takes no space.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }


            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The interstitial is built from the host activity and starts loading at once, so one can
        // be ready by the first Clear.
        interstitial = new InterstitialAd(getActivity());
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitial.loadAd(new AdRequest.Builder().build());
        // Loads a fresh interstitial after each onAdClosed() callback, so one is ready for the next
        // Clear.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitial.loadAd(new AdRequest.Builder().build());
            }
        });

        // Default-locale format with two to six fraction digits: 2.5 shows as "2.50" and 1/3 as
        // "0.333333".
        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(6);
        numberFormat.setMinimumFractionDigits(2);

        // Loaded once here; shareResult reads index 1, so the array needs at least two entries.
        headerTexts = getResources().getStringArray(R.array.dcon_array);

        shareButton = getActivity().findViewById(R.id.thshare);
        clearButton = getActivity().findViewById(R.id.thclear);
        x1Field = getActivity().findViewById(R.id.thx1);
        x2Field = getActivity().findViewById(R.id.thx2);
        y1Field = getActivity().findViewById(R.id.thy1);
        y2Field = getActivity().findViewById(R.id.thy2);
        z1Field = getActivity().findViewById(R.id.thz1);
        z2Field = getActivity().findViewById(R.id.thz2);
        distanceField = getActivity().findViewById(R.id.thdistance);

        // Each field completes a leading "." or "-." and recalculates once all six fields hold a value
        x1Field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A lone "." becomes "0." and a lone "-." becomes "-0.", both of which
                // Double.parseDouble accepts. Each setText call re-enters this watcher with the
                // new text, which then takes one of the last three branches.
                if (x1Field.length()>0 && x1Field.getText().toString().contentEquals(".")) {
                    x1Field.setText("0.");
                    // setText puts the cursor back at the start, so it is moved to the end and
                    // typing can continue.
                    x1Field.setSelection(x1Field.getText().length());
                } else if (x1Field.length()>0 && x1Field.getText().toString().contentEquals("-.")) {
                    x1Field.setText("-0.");
                    x1Field.setSelection(x1Field.getText().length());
                } else if (x1Field.length()>0 && x1Field.getText().toString().contentEquals("-")) {
                    // A lone "-" cannot be parsed yet, so the result is blanked instead of calling
                    // calculateDistance.
                    distanceField.setText("");
                } else if (x1Field.length()>0 && y1Field.length()>0 && z1Field.length()>0
                        && x2Field.length()>0 && y2Field.length()>0 && z2Field.length()>0) {
                    calculateDistance();
                } else {
                    // Any empty field leaves no result to show.
                    distanceField.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same rules as the x1Field watcher, with the "." and "-" cases tested on y1Field.
        y1Field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (y1Field.length()>0 && y1Field.getText().toString().contentEquals(".")) {
                    y1Field.setText("0.");
                    y1Field.setSelection(y1Field.getText().length());
                } else if (y1Field.length()>0 && y1Field.getText().toString().contentEquals("-.")) {
                    y1Field.setText("-0.");
                    y1Field.setSelection(y1Field.getText().length());
                } else if (y1Field.length()>0 && y1Field.getText().toString().contentEquals("-")) {
                    distanceField.setText("");
                } else if (x1Field.length()>0 && y1Field.length()>0 && z1Field.length()>0
                        && x2Field.length()>0 && y2Field.length()>0 && z2Field.length()>0) {
                    calculateDistance();
                } else {
                    distanceField.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same rules again, with the "." and "-" cases tested on z1Field.
        z1Field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (z1Field.length()>0 && z1Field.getText().toString().contentEquals(".")) {
                    z1Field.setText("0.");
                    z1Field.setSelection(z1Field.getText().length());
                } else if (z1Field.length()>0 && z1Field.getText().toString().contentEquals("-.")) {
                    z1Field.setText("-0.");
                    z1Field.setSelection(z1Field.getText().length());
                } else if (z1Field.length()>0 && z1Field.getText().toString().contentEquals("-")) {
                    distanceField.setText("");
                } else if (x1Field.length()>0 && y1Field.length()>0 && z1Field.length()>0
                        && x2Field.length()>0 && y2Field.length()>0 && z2Field.length()>0) {
                    calculateDistance();
                } else {
                    distanceField.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same rules again, with the "." and "-" cases tested on x2Field.
        x2Field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (x2Field.length()>0 && x2Field.getText().toString().contentEquals(".")) {
                    x2Field.setText("0.");
                    x2Field.setSelection(x2Field.getText().length());
                } else if (x2Field.length()>0 && x2Field.getText().toString().contentEquals("-.")) {
                    x2Field.setText("-0.");
                    x2Field.setSelection(x2Field.getText().length());
                } else if (x2Field.length()>0 && x2Field.getText().toString().contentEquals("-")) {
                    distanceField.setText("");
                } else if (x1Field.length()>0 && y1Field.length()>0 && z1Field.length()>0
                        && x2Field.length()>0 && y2Field.length()>0 && z2Field.length()>0) {
                    calculateDistance();
                } else {
                    distanceField.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same rules again, with the "." and "-" cases tested on y2Field.
        y2Field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (y2Field.length()>0 && y2Field.getText().toString().contentEquals(".")) {
                    y2Field.setText("0.");
                    y2Field.setSelection(y2Field.getText().length());
                } else if (y2Field.length()>0 && y2Field.getText().toString().contentEquals("-.")) {
                    y2Field.setText("-0.");
                    y2Field.setSelection(y2Field.getText().length());
                } else if (y2Field.length()>0 && y2Field.getText().toString().contentEquals("-")) {
                    distanceField.setText("");
                } else if (x1Field.length()>0 && y1Field.length()>0 && z1Field.length()>0
                        && x2Field.length()>0 && y2Field.length()>0 && z2Field.length()>0) {
                    calculateDistance();
                } else {
                    distanceField.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same rules again, with the "." and "-" cases tested on z2Field.
        z2Field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (z2Field.length()>0 && z2Field.getText().toString().contentEquals(".")) {
                    z2Field.setText("0.");
                    z2Field.setSelection(z2Field.getText().length());
                } else if (z2Field.length()>0 && z2Field.getText().toString().contentEquals("-.")) {
                    z2Field.setText("-0.");
                    z2Field.setSelection(z2Field.getText().length());
                } else if (z2Field.length()>0 && z2Field.getText().toString().contentEquals("-")) {
                    distanceField.setText("");
                } else if (x1Field.length()>0 && y1Field.length()>0 && z1Field.length()>0
                        && x2Field.length()>0 && y2Field.length()>0 && z2Field.length()>0) {
                    calculateDistance();
                } else {
                    distanceField.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The interstitial is offered only when a result is showing, so clearing empty
                // fields shows no ad.
                if (distanceField.getText().toString().trim().length() > 0)
                    showInterstitial();
                // Resets the parsed values as well as the text; calculateDistance overwrites them
                // on the next complete input anyway.
                x1 = 0.0; y1 = 0.0; z1 = 0.0;
                x2 = 0.0; y2 = 0.0; z2 = 0.0;
                distance = 0.0;
                // Each setText("") also runs that field's watcher, which finds an empty field and
                // blanks distanceField.
                x1Field.setText("");
                y1Field.setText("");
                z1Field.setText("");
                x2Field.setText("");
                y2Field.setText("");
                z2Field.setText("");
                distanceField.setText("");
                // Focus returns to the first coordinate for fresh input.
                x1Field.requestFocus();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is shared while any coordinate is blank, as shareResult returns early.
                shareResult();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView stays null until onActivityCreated assigns it, so these calls are guarded.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // Here the adView call comes before the superclass call, the reverse of the order in
        // onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The banner is released before the superclass call, as in onPause.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
