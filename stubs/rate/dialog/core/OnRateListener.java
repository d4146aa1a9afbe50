// Stand-in for the rate-dialog library's listener (rate.dialog.core, not served here):
// told the stars given when the user chooses to rate.
package rate.dialog.core;

public interface OnRateListener {

    void onRate(int rating);
}
