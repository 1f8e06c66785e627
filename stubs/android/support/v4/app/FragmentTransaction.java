package android.support.v4.app;

/**
 * Stand-in for the support library's fragment transaction: only the type in the tab listener's
 * signature, which the app never calls into.
 */
public abstract class FragmentTransaction {
}
