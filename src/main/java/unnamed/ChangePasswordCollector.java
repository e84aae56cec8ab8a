/*
 * Applies each emitted password state to the change-password screen. It sets or clears the
 * old-password error and passes that flag with the old-password views to the activity's
 * field-state helper. Next the activity handles the new-password requirement, then the save button
 * is toggled. Unit is returned to resume the flow.
 */
package unnamed;

import com.torberio.scoop.presentation.profile.changePassword.ChangePasswordActivity;
import com.torberio.scoop.presentation.profile.changePassword.viewModel.ChangePasswordViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class ChangePasswordCollector implements FlowCollector {
    public final ChangePasswordActivity activity;

    public ChangePasswordCollector(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast means any emitted value other than a PasswordState throws ClassCastException.
        ChangePasswordViewModel.PasswordState state = (ChangePasswordViewModel.PasswordState) value;

        ChangePasswordActivity activity = this.activity;

        // Update old password field state
        TextInputLayout tilOldPassword = activity.getBinding().tilOldPassword;
        boolean oldPasswordHasError = state.oldPasswordHasError;
        // A null error clears any message shown under the field.
        tilOldPassword.setError(
                oldPasswordHasError
                        ? activity.getString(StringResources.error_password_empty)
                        : null
        );
        // Error display follows the same flag, so the error area is disabled whenever there is no
        // error.
        activity.getBinding().tilOldPassword.setErrorEnabled(oldPasswordHasError);

        TextInputLayout oldPasswordLayout = activity.getBinding().tilOldPassword;
        TextInputEditText tieOldPassword = activity.getBinding().tieOldPassword;
        ChangePasswordActivity.access$setPasswordFieldState(activity, oldPasswordHasError, oldPasswordLayout, tieOldPassword);

        // New-password handling receives the whole state, so it runs after the old-password field
        // is settled.
        ChangePasswordActivity._access$handleRequireNewPassword(activity, state);

        // Enable / disable save button
        activity.getBinding().btnSave.setEnabled(state.submitButtonEnable);

        return Unit.INSTANCE;
    }
}
