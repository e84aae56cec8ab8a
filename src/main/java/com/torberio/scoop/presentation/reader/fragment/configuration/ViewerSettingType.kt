package com.torberio.scoop.presentation.reader.fragment.configuration

import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel

/** Which of the item's reader settings a value from the settings sheet is stored as. */
enum class ViewerSettingType { FONT_FAMILY, TEXT_ALIGNMENT, THEME }

/** Stores [value] as the item's setting of [type]; the reader applies it from the item's flow. */
suspend fun saveSetting(
    viewModel: ReaderCoreViewModel,
    value: String,
    type: ViewerSettingType = ViewerSettingType.FONT_FAMILY
) {
    when (type) {
        ViewerSettingType.FONT_FAMILY -> viewModel.saveFontFamily(value)
        ViewerSettingType.TEXT_ALIGNMENT -> viewModel.saveTextAlignment(value)
        ViewerSettingType.THEME -> viewModel.saveTheme(value)
    }
}
