// Stand-in for MaterialIntroView's FocusGravity (co.mobiwise.materialintro.shape), the tap-target
// walkthrough library, which is not served here. Only the value the app uses.
package co.mobiwise.materialintro.shape;

public enum FocusGravity {
    CENTER
}
