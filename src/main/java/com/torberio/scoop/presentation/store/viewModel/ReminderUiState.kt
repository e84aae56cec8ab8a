package com.torberio.scoop.presentation.store.viewModel

/**
 * Defaults give a hidden popup and an empty keyword list.
 */
data class ReminderUiState(
    val isPopUpVisible: Boolean = false, // digunakan untuk menampilkan popup atau tidak
    val data: List<String> = listOf<String>() // data keyword pencarian dari tambah pengingat
)
