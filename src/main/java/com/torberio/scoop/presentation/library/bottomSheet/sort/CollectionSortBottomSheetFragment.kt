/*
 * A dialog that lets the user switch the collection library between list and grid layouts. It
 * shares the activity-scoped CollectionLibraryViewModel with the rest of the screen. The chip
 * group shows the view model's current layoutViewType, and checking a chip writes the chosen type
 * back to the view model. The binding exists only between onCreateView and onDestroyView.
 */
package com.torberio.scoop.presentation.library.bottomSheet.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.distinctUntilChanged
import com.torberio.scoop.R
import com.torberio.scoop.data.utils.enums.view.collection.CollectionViewType
import com.torberio.scoop.databinding.FragmentCollectionSortBottomSheetBinding
import com.torberio.scoop.presentation.library.viewModel.CollectionLibraryViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CollectionSortBottomSheetFragment : Hilt_CollectionSortBottomSheetFragment() {
    private var _binding: FragmentCollectionSortBottomSheetBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view is
     * alive.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so a layout chosen here reaches every other fragment that reads the
     * same view model.
     */
    private val viewModel: CollectionLibraryViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the dialog created later picks up the
        // transparent-background theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBackgroundDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCollectionSortBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold destroyed views while it stays in the
        // back stack.
        _binding = null
    }

    private fun initView(){
        setupList()
    }

    private fun setupList(){
        // Checking a chip fires the listener below, which sets the same type back on the view
        // model; distinctUntilChanged drops that repeated value so it is not pushed into check()
        // again.
        viewModel.layoutViewType.distinctUntilChanged().observe(viewLifecycleOwner){
            // Null values and any type other than LIST or GRID leave the chips as they are.
            it ?: return@observe
            when(it){
                CollectionViewType.LIST ->{
                    binding.chipGroupFilterInterface.check(R.id.chipInterfaceList)
                }
                CollectionViewType.GRID ->{
                    binding.chipGroupFilterInterface.check(R.id.chipInterfaceGrid)
                }
                else -> {}
            }
        }
        // When no chip is checked, checkedChipId is View.NO_ID, so neither branch matches and the
        // view model is left unchanged.
        binding.chipGroupFilterInterface.setOnCheckedStateChangeListener { chipGroup, _ ->
            chipGroup.checkedChipId.let {checkedChipId ->
                when(checkedChipId){
                    R.id.chipInterfaceGrid ->{
                        viewModel.setLayoutViewType(CollectionViewType.GRID)
                    }
                    R.id.chipInterfaceList ->{
                        viewModel.setLayoutViewType(CollectionViewType.LIST)
                    }
                }
            }

        }
    }






}
