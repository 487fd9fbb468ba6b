/*
 * Shows a three-slide introduction built on AppIntro2. The back and skip actions both open a
 * confirmation dialog instead of leaving at once, and the done action closes the screen. Every
 * slide shares one background colour and the fade transition.
 */
package com.priretia.bluetoothlive.ui;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dialogs.ExitDialogListener;

import androidx.fragment.app.Fragment;

import android.os.Bundle;

import com.github.paolorotolo.appintro.AppIntro2;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.github.paolorotolo.appintro.model.SliderPage;

import androidx.core.content.ContextCompat;

import com.priretia.bluetoothlive.R;

public final class IntroActivity extends AppIntro2 {
   public static final int DEFAULT_FLAG = 0;

   /**
    * Builds and shows the exit confirmation; what OK does is left to ExitDialogListener, and
    * cancel only closes the dialog.
    */
   public final void showExitDialog() {
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
      builder.setTitle(R.string.exit_intro_title);
      builder.setPositiveButton(android.R.string.ok, new ExitDialogListener(this, 2));
      // Negative "cancel" button without a listener just dismisses the dialog.
      builder.setNegativeButton(android.R.string.cancel, null);
      builder.create().show();
   }

   @Override
   public final void onBackPressed() {
      this.showExitDialog();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // The theme is set before super.onCreate so it applies to the views created during creation.
      super.setTheme(2131886386);
      super.onCreate(savedInstanceState);
      // Each slide follows the same steps: title, description, image and background colour, then
      // it is wrapped in a fragment and added. Slides appear in the order they are added.
      SliderPage page = new SliderPage();
      page.setTitle(this.getString(2131820687));
      page.setDescription(this.getString(2131820686));
      page.setImageDrawable(2131165483);
      page.setBgColor(ContextCompat.getColor(this, R.color.intro_background));
      this.addSlide(AppIntroFragment.newInstance(page));
      SliderPage page2 = new SliderPage();
      page2.setTitle(this.getString(2131820689));
      page2.setDescription(this.getString(2131820688));
      page2.setImageDrawable(2131165486);
      page2.setBgColor(ContextCompat.getColor(this, R.color.intro_background));
      this.addSlide(AppIntroFragment.newInstance(page2));
      SliderPage page3 = new SliderPage();
      page3.setTitle(this.getString(2131820691));
      page3.setDescription(this.getString(2131820690));
      page3.setImageDrawable(2131165381);
      page3.setBgColor(ContextCompat.getColor(this, R.color.intro_background));
      this.addSlide(AppIntroFragment.newInstance(page3));
      // The skip button stays visible, but pressing it leads to the confirmation dialog through
      // onSkipPressed rather than closing the intro.
      this.showSkipButton(true);
      this.setFadeAnimation();
   }

   @Override
   public final void onDonePressed(Fragment currentFragment) {
      super.onDonePressed(currentFragment);
      // Finishing after the library's own handling closes the intro once the last slide is
      // confirmed.
      this.finish();
   }

   @Override
   public final void onSkipPressed(Fragment currentFragment) {
      super.onSkipPressed(currentFragment);
      // Skipping does not finish the activity; only the dialog's OK action can do that.
      this.showExitDialog();
   }
}
