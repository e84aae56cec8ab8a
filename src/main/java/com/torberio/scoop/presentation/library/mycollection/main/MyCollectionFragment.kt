/*
 * Shows the user's collections in a list, switching between the list, an empty state and a
 * lost-connection state. Whatever resultLiveData emits decides which of these is visible.
 * loadCollection runs on every resume, on pull to refresh, after each successLiveData emission and
 * after the input sheet reports success. Both create buttons and the edit sheet's edit action go
 * through showCreateCollectionView, which caps new collections at ten. The edit sheet gets this
 * fragment, the chosen collection and itself through an OnEditCollectionListener and casts them
 * back.
 */
package com.torberio.scoop.presentation.library.mycollection.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.torberio.scoop.core.models.NoInternetConnection
import com.torberio.scoop.databinding.FragmentMyCollectionBinding
import com.torberio.scoop.presentation.library.mycollection.createupdate.InputCollectionNameBottomSheetDialog
import com.torberio.scoop.presentation.library.mycollection.edit.EditCollectionBottomSheetDialog
import com.torberio.scoop.presentation.library.mycollection.viewmodel.UserCollectionViewModel
import com.torberio.scoop.presentation.uikit.extension.getErrorMessage
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ColorRes
import unnamed.DrawableResources
import unnamed.OnEditCollectionListener
import unnamed.StringResources

@AndroidEntryPoint
class MyCollectionFragment : Hilt_MyCollectionFragment() {

    /**
     * Public because EditCollectionBottomSheetDialog calls deleteCollection on it directly.
     */
    val viewModel: UserCollectionViewModel by viewModels()

    private val myCollectionAdapter by lazy { MyCollectionAdapter() }
    /**
     * Null after onDestroyView; the binding!! uses below throw if they run after that point.
     */
    private var binding: FragmentMyCollectionBinding? = null

    private var isFirstLoad = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyCollectionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen resumes, including on return from a collection's detail
        // screen.
        viewModel.loadCollection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!) {
            swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(swipeRefresh.context, ColorRes.brand_700),
                ContextCompat.getColor(swipeRefresh.context, ColorRes.brand_500),
                ContextCompat.getColor(swipeRefresh.context, ColorRes.brand_700)
            )
            swipeRefresh.setOnRefreshListener {
                viewModel.loadCollection()
                // Hides the spinner right away, not when the load finishes, so the refresh
                // indicator never waits for the result.
                swipeRefresh.isRefreshing = false
            }
            rvMyCollection.adapter = myCollectionAdapter
            rvMyCollection.layoutManager = LinearLayoutManager(requireContext())

            llCreateCollection.setAnimatedOnClickListener {
                showCreateCollectionView("", null, false)
            }

            tvEmptyContent.text = getString(StringResources.no_collection_yet)
            tvEmptyDesc.text = getString(StringResources.no_collection_yet_desc)
            // Keeps the layout's original empty-state icon so a later empty result can restore it
            // after handleErrorCollection has swapped in the disconnected icon.
            val emptyContentIcon = ivEmptyContent.drawable
            btnEmptyState.setAnimatedOnClickListener {
                showCreateCollectionView("", null, false)
            }

            myCollectionAdapter.setOnCollectionThumbnailClicked { collection ->
                findNavController().navigate(
                    MyCollectionFragmentDirections.actionMyCollectionFragmentToCollectionFragment(
                        collection.collectionId, collection.collectionName
                    )
                )
            }

            // The more action on an item opens the edit sheet; its edit action opens the input
            // sheet in edit mode, so the collection limit does not apply.
            myCollectionAdapter.setOnMoreCollectionThumbnailClicked { collection ->
                val editDialog = EditCollectionBottomSheetDialog()
                // The key must match the one EditCollectionBottomSheetDialog reads for its title.
                editDialog.arguments = bundleOf("name" to collection.collectionName)
                editDialog.setOnEditCollectionListener(object : OnEditCollectionListener {
                    override val source = this@MyCollectionFragment
                    override val extra = collection
                    override val target = editDialog
                })
                // Shown on childFragmentManager, so the sheet belongs to this fragment.
                editDialog.show(childFragmentManager, editDialog.tag)
            }

            viewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
                result.onSuccess { collections ->
                    myCollectionAdapter.submitList(collections)
                    if (collections.isEmpty()) {
                        // Resets the icon, texts and button that the no-connection branch of
                        // handleErrorCollection may have changed.
                        ivEmptyContent.setImageDrawable(emptyContentIcon)
                        tvEmptyContent.text = getString(StringResources.no_collection_yet)
                        tvEmptyDesc.text = getString(StringResources.no_collection_yet_desc)
                        btnEmptyState.setVisible()
                        llEmptyState.setVisible()
                        rvMyCollection.setGone()
                    } else {
                        llEmptyState.setGone()
                        rvMyCollection.setVisible()
                    }
                }.onFailure {
                    handleErrorCollection(it)
                }
            }

            viewModel.successLiveData.observe(viewLifecycleOwner) {
                // Reloads the list after a create or update before showing the message.
                viewModel.loadCollection()

                // A true value picks the update message and false picks the creation message.
                val text =
                    if (it) getString(StringResources.message_update_collection_success) else getString(
                        StringResources.message_creation_success
                    )

                showCustomToast(text)
            }
            // Emits a string resource id, which is resolved here before showing the toast.
            viewModel.deleteLiveData.observe(viewLifecycleOwner) { showCustomToast(getString(it)) }
        }
    }

    private fun handleErrorCollection(throwable: Throwable) {
        with(binding!!) {
            // With no connection, the empty state shows the disconnected icon and texts, hides its
            // button and returns early without a toast. The list's visibility is not changed here.
            if (throwable is NoInternetConnection) {
                llEmptyState.setVisible()
                ivEmptyContent.setImageDrawable(
                    ContextCompat.getDrawable(
                        ivEmptyContent.context,
                        DrawableResources.ic_network_disconnected
                    )
                )
                tvEmptyContent.text = getString(StringResources.lost_connection)
                tvEmptyDesc.text = getString(StringResources.desc_lost_connection)
                btnEmptyState.setGone()
                return
            }
        }
        // Any other error is shown as a toast using the second part of the pair that
        // getErrorMessage returns.
        getErrorMessage(throwable) { message ->
            showCustomToast(message.second)
        }
    }

    fun showCreateCollectionView(
        name: String,
        collectionId: Int?,
        isEdit: Boolean
    ) {
        // For example, with 10 items a new collection is refused with a toast, while with 9 the
        // input sheet opens. In edit mode the sheet always opens, whatever the count.
        if (myCollectionAdapter.itemCount >= 10 && !isEdit) {
            showCustomToast(getString(StringResources.message_maximum_collection), 1)
        } else {
            val inputCollectionNameBottomSheetDialog =
                InputCollectionNameBottomSheetDialog.newInstance(
                    collectionId,
                    name
                )
            // The callback reloads the list; true shows the creation message and false the update
            // message.
            inputCollectionNameBottomSheetDialog.setOnCreateSuccess {
                viewModel.loadCollection()
                if (it) {
                    showCustomToast(getString(StringResources.message_creation_success))
                } else {
                    showCustomToast(getString(StringResources.message_update_collection_success))
                }
            }
            inputCollectionNameBottomSheetDialog.show(
                childFragmentManager,
                inputCollectionNameBottomSheetDialog.tag
            )
        }
    }
}
