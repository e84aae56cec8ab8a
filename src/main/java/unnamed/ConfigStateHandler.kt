/*
 * Reacts to config load results for the all-content screen: a loading state triggers a content
 * fetch, and an error either swaps the list for an inline network empty state with a retry button
 * or shows a retry dialog. Both error paths log a Security analytics event with the error message.
 * Null results and result types not matched below are ignored. The handler is a plain function
 * object, so it can be passed wherever a LoadResult callback is expected.
 */
package unnamed

import com.torberio.scoop.core.ConfigNetworkException
import com.torberio.scoop.presentation.library.allcontent.AllContentFragment
import com.torberio.scoop.presentation.uikit.extension.loadImage
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.showInformationDialog

class ConfigStateHandler(private val fragment: AllContentFragment) :
    Function1<LoadResult<*>?, Unit> {

    override fun invoke(result: LoadResult<*>?) {
        if (result != null) {
            when (result) {
                is ConfigLoading -> {
                    fragment.contentViewModel.fetchContent()
                }

                is LoadResult.Error -> {
                    val error = result.error
                    // Network failures are shown inline in the screen layout; any other error
                    // falls through to the dialog path below.
                    if (error is ConfigNetworkException) {
                        fragment.binding.apply {
                            llEmptyState.setVisible()
                            parentRecyclerView.setGone()
                            // Stopping the shimmer and hiding the recycler leaves only the empty
                            // state visible.
                            shimmerLoading.stopShimmer()

                            ivEmptyContent.loadImage(
                                DrawableIds.ic_network_disconnected
                            )
                            tvEmptyContent.text =
                                fragment.getString(StringResources.failed_get_config_title)
                            tvEmptyDesc.text = fragment.getString(StringResources.failed_get_config_desc)

                            btnEmptyState.text = fragment.getString(StringResources.text_retry)
                            // Retry re-runs fetchContent from the empty state button; the views
                            // stay as set here until other code changes them.
                            btnEmptyState.setAnimatedOnClickListener {
                                fragment.contentViewModel.fetchContent()
                            }
                            Analytics.logMessageEvent(
                                "Security",
                                "Failed network config ${error.message}"
                            )
                        }
                    } else {
                        fragment.showInformationDialog(
                            title = fragment.getString(StringResources.failed_get_config_title),
                            message = HashCombiner.combine(
                                fragment.getString(StringResources.failed_get_config_desc),
                                ""
                            ),
                            textButton1 = fragment.getString(StringResources.text_retry),
                            textButton2 = "Hubungi CS",
                            onPositiveButtonClick = {
                                fragment.contentViewModel.fetchContent()
                            },
                            onNegativeButtonClick = {

                            }
                        )
                        // Logged right after the dialog is requested, under the same Security
                        // category as the network branch.
                        Analytics.logMessageEvent("Security", "Failed get config ${error.message}")
                    }
                }
            }
        }
    }
}
