/*
 * Resource IDs of one onboarding page's image, title and description.
 */
package com.torberio.scoop.presentation.onboarding.data

data class OnBoardingData(
    val image: Int,
    val title: Int,
    val description: Int
)
