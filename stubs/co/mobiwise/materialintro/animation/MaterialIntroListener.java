// Stand-in for MaterialIntroView's MaterialIntroListener (co.mobiwise.materialintro.animation), the
// tap-target walkthrough library, which is not served here. Told the usage id of a dismissed hint.
package co.mobiwise.materialintro.animation;

public interface MaterialIntroListener {
    void onUserClicked(String usageId);
}
