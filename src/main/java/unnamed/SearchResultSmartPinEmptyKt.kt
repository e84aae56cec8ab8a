/*
 * Draws a centred empty-search screen with an illustration, a title quoting the query, a hint line
 * and a full-width button that calls onClick. It keeps no state of its own. The caller supplies
 * the query and the click handler, and the passed modifier is extended with the screen's own
 * sizing, backgrounds and padding.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torberio.scoop.R

@Composable
public fun SearchResultSmartPinEmpty(
  query: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Order matters here: the white background fills the whole area, and the 16dp top padding leaves
  // a white strip above the AppColors.neutral50 area, which has its own 16dp inner padding.
  Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally, modifier = modifier.fillMaxSize().background(Color.White).padding(top = 16.dp).background(AppColors.neutral50).padding(16.dp)) {
    // contentDescription is null, so accessibility services treat the 240dp image as decorative
    // and skip it.
    Image(painter = painterResource(R.drawable.img_smartpin_search_empty), contentDescription = null, modifier = Modifier.size(240.dp))
    // The title and hint are fixed literals in the code, while the button label comes from
    // R.string.search_again; the query is placed between curly quotes.
    Text(text = "Hasil Pencarian \u201c$query\u201d Tidak Ditemukan", modifier = Modifier.fillMaxWidth().padding(top = 16.dp), color = AppColors.neutral700, textAlign = TextAlign.Center, style = AppTextStyles.titleStyle)
    Text(text = "Coba masukkan kata kunci pencarian lain.", modifier = Modifier.fillMaxWidth().padding(top = 8.dp), color = AppColors.neutral500, textAlign = TextAlign.Center, style = AppTextStyles.bodyStyle)
    // padding(top = 16.dp) comes before height(44.dp), so the button takes 16 + 44 = 60dp of
    // column height. The disabled colours are brand_500 and white at ContentAlpha.disabled, but no
    // enabled argument is passed, so the Button uses its default enabled state.
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(top = 16.dp).height(44.dp), shape = RoundedCornerShape(12.dp), colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.brand_500), contentColor = AppColors.neutralWhite, disabledBackgroundColor = colorResource(R.color.brand_500).copy(alpha = ContentAlpha.disabled), disabledContentColor = AppColors.neutralWhite.copy(alpha = ContentAlpha.disabled)), content = { Text(text = stringResource(R.string.search_again)) })
  }
}
