/*
 * Opens one of two bottom-sheet pickers on the profile-editing screen, chosen by a mode fixed at
 * construction. Mode 0 shows a date wheel seeded with the activity's current birth date. Any other
 * mode shows the gender chooser seeded with the activity's current gender. Both pickers get the
 * activity and its binding through their selection callback, and invoke returns the result of the
 * dialog's show call.
 */
package unnamed;

import com.torberio.scoop.databinding.ActivityChangeProfileBinding;
import com.torberio.scoop.presentation.login.identity.ChooseGenderDialog;
import com.torberio.scoop.presentation.profile.changeProfile.ChangeProfileActivity;
import com.torberio.scoop.presentation.uikit.extension.BottomSheetExtensionKt;
import com.torberio.scoop.presentation.uikit.wheeldate.WheelDateDialog;

public final class ChangeProfileDialogAction implements NoArgFunction {
   /**
    * Selects the dialog: 0 opens the date picker, and any other value opens the gender picker.
    */
   public final int mode;
   public final ChangeProfileActivity activity;
   public final ActivityChangeProfileBinding binding;

   public ChangeProfileDialogAction(ChangeProfileActivity activity, ActivityChangeProfileBinding binding, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.binding = binding;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      ActivityChangeProfileBinding binding = this.binding;
      ChangeProfileActivity activity = this.activity;
      int shown;
      StringPair[] args;
      switch (mode) {
         case 0: {
            ChangeProfileActivity.Companion changeProfileCompanion = ChangeProfileActivity.Companion;
            WheelDateDialog.Companion wheelDateCompanion = WheelDateDialog.Companion;
            String birthDate = activity.birthDate;
            // Calling getClass here only forces a null check on the companion and has no other
            // effect.
            wheelDateCompanion.getClass();
            WheelDateDialog dialog = WheelDateDialog.Companion.newInstance(birthDate);
            dialog.setOnDateSelected(new DispatchingLambda(7, activity, binding));
            // The tag "dateDialog" is passed both to hideDialog and to show, so both calls name
            // the same fragment tag.
            shown = dialog.show(BottomSheetExtensionKt.hideDialog(activity, "dateDialog"), "dateDialog");
            break;
         }
         // Mode 1 and every unknown mode fall through to the gender chooser, so any mode value
         // still opens a dialog.
         case 1:
         default: {
            ChangeProfileActivity.Companion changeProfileCompanion = ChangeProfileActivity.Companion;
            ChooseGenderDialog.Companion chooseGenderCompanion = ChooseGenderDialog.Companion;
            args = new StringPair[1];
            int currentGender = activity.gender;
            chooseGenderCompanion.getClass();
            ChooseGenderDialog dialog = new ChooseGenderDialog();
            // The dialog is created with no constructor arguments, so the current gender reaches
            // it as the "currentGender" entry of its argument bundle.
            args[0] = PairsKt.to("currentGender", currentGender);
            dialog.setArguments(BundleFactory.bundleOf(args));
            dialog.onGenderSelected(new GenderClickListener(activity, binding, 1));
            shown = dialog.show(BottomSheetExtensionKt.hideDialog(activity, "genderDialog"), "genderDialog");
         }
      }

      return shown;
   }
}
