/*
 * Holds the intro screen's views exactly as passed to its public constructor. Unlike the other
 * bindings it has no inflate or bind method and does no lookups, so its non-null marks are
 * promises the caller must keep. The root and four child views are marked non-null. The other six
 * children are nullable and must be checked before use.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/** Views of fragment_intro, bound by IntroFragment.createBinding. */
public final class IntroFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView agreeLabel;
    @NonNull
    public final AppCompatTextView appInfo;
    /**
     * Nullable like the guideline and the card and inner layouts below; the constructor accepts
     * null here, so every use needs a null check.
     */
    @Nullable
    public final AppCompatButton close;
    @NonNull
    public final AppCompatButton continueToApp;
    @Nullable
    public final Guideline guidelineMiddle;
    @NonNull
    public final AppCompatImageView logo;
    @Nullable
    public final LinearLayout privacyInnerLayout;
    @Nullable
    public final CardView privacyLayout;
    @Nullable
    public final LinearLayout termsInnerLayout;
    @Nullable
    public final CardView termsLayout;

    /**
     * Public and unchecked: each argument is stored as given. Passing null for a non-null view is
     * not caught here and only fails at that view's first use.
     */
    public IntroFragmentBinding(ConstraintLayout rootView, AppCompatTextView agreeLabel,
                                AppCompatTextView appInfo, AppCompatButton close,
                                AppCompatButton continueToApp, Guideline guidelineMiddle,
                                AppCompatImageView logo, LinearLayout privacyInnerLayout,
                                CardView privacyLayout, LinearLayout termsInnerLayout,
                                CardView termsLayout) {
        this.rootView = rootView;
        this.agreeLabel = agreeLabel;
        this.appInfo = appInfo;
        this.close = close;
        this.continueToApp = continueToApp;
        this.guidelineMiddle = guidelineMiddle;
        this.logo = logo;
        this.privacyInnerLayout = privacyInnerLayout;
        this.privacyLayout = privacyLayout;
        this.termsInnerLayout = termsInnerLayout;
        this.termsLayout = termsLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout passed to the constructor, unchanged.
        return rootView;
    }
}
