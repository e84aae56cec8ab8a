/*
 * Copies a profile onto the Insider SDK's current user in one chained call, using the view model
 * to turn birth date, gender and age into SDK values.
 */
package unnamed

import com.torberio.scoop.data.response.profile.UserProfileDto
import com.torberio.scoop.presentation.profile.changeProfile.viewModel.ChangeProfileViewModel
import com.pelteno.insider.Insider
import java.util.Locale

private fun updateInsiderUser(it: UserProfileDto, viewModel: ChangeProfileViewModel) {
    // WhatsApp opt-in is first set to true, then to whether the phone number is non-empty. A null
    // number counts as empty and also turns SMS opt-in off, and a non-numeric gender reaches
    // getUserGender as null.
    Insider.Instance.currentUser
        .setName(it.firstName.toString())
        .setLocale(Locale.getDefault().country)
        .setWhatsappOptin(true)
        .setPhoneNumber(it.phoneNumber)
        .setBirthday(viewModel.getUserBirthDate(it.profile?.birthDate))
        .setGender(viewModel.getUserGender(it.profile?.gender?.toIntOrNull()))
        .setAge(viewModel.getUserAge(it.profile?.birthDate))
        .setEmailOptin(true)
        .setPushOptin(true)
        .setSMSOptin(it.phoneNumber.orEmpty().isNotEmpty())
        .setWhatsappOptin(it.phoneNumber.orEmpty().isNotEmpty())
}
