/*
 * Builds the filter groups for category, language and price and tracks which option is chosen.
 * requestFilters resets the shared parents list, starts asynchronous category and language
 * requests on CORService and adds the price group directly. Each group that arrives is appended to
 * parents, and when its size reaches filterCount the loading views are hidden and the list, sorted
 * by parent id, is passed to FilterView. A generation counter drops success replies from an
 * earlier call, and isErrorShowed limits a failing cycle to one error view.
 * checkForExistingSelectedFilter and onChildSelected then copy selections between the groups and a
 * FilterResult.
 */
package com.torberio.scoop.presenter;

import com.torberio.scoop.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.cor.ApiCallbackHandler;
import com.torberio.scoop.data.remote.model.filter.FilterChild;
import com.torberio.scoop.data.remote.model.filter.FilterParent;
import com.torberio.scoop.data.remote.model.filter.FilterResult;
import com.torberio.scoop.data.remote.model.language.LanguageItem;
import com.torberio.scoop.data.remote.model.language.LanguageResponse;
import com.torberio.scoop.model.category.Category;
import com.torberio.scoop.model.category.CategoryList;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.services.CORService;
import com.torberio.scoop.util.SectionType;
import com.torberio.scoop.view.FilterView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;

/**
 * Introductory presenter class for {@link FilterView},
 * defining all presenter object fulfilling all the respective tasks.
 */
public class FilterPresenter {
    /**
     * Parent ids double as display order: sortFilters orders groups by id, so category, language
     * and price appear in that order whatever order their replies came in.
     */
    public static final int PARENT_ID_CATEGORY = 0;
    public static final int PARENT_ID_LANGUAGE = 1;
    public static final int PARENT_ID_PRICE = 2;

    private FilterView view;

    /**
     * Number of groups expected in the current cycle; the list is shown only when parents holds
     * exactly this many.
     */
    private int filterCount;
    /**
     * Reset on each requestFilters so that at most one error view is shown per cycle, even when
     * both remote requests fail.
     */
    private boolean isErrorShowed;
    /**
     * Incremented on each call to requestFilters; replies belonging to an earlier call are ignored.
     */
    private int requestGeneration;

    private CORService service;
    /**
     * Shared by all callbacks of a cycle, cleared at the start of each requestFilters call and
     * handed to the view once sorted.
     */
    private List<FilterParent> parents = new ArrayList<>();



    public FilterPresenter(FilterView view) {
        this.view = view;
        this.service = CORService.getInstance();
    }

    /**
     * Method for request all filters (category, language and price)
     * @param sectionType {@link SectionType}
     * @param isFromSubscription passed on to the price filter request
     * @param hidePriceFilter true to leave out the price filter
     */
    public void requestFilters(int sectionType, boolean isFromSubscription, boolean hidePriceFilter) {
        // filter count determine how many request api called
        filterCount = hidePriceFilter ? 2 : 3;
        isErrorShowed = false;
        // Bumping the generation before any request starts means the callbacks created below
        // capture the new value, while callbacks from older calls hold a smaller one.
        requestGeneration++;

        // reset data
        parents.clear();

        // request categories
        requestCategories(sectionType);

        // request language
        requestLanguages();

        // request prices
        if(!hidePriceFilter)
            requestPrices(isFromSubscription);
    }

    private void requestCategories(int sectionType){
        // Captured now so a reply that lands after a newer requestFilters call can be recognised
        // and discarded.
        final int generation = requestGeneration;
        ApiCallbackHandler<CategoryList> callback = new ApiCallbackHandler<CategoryList>() {
            @Override public void onPreExecute() {}

            @Override
            public void onResponseSuccess(int code, CategoryList data) {
                // The group is built before the generation check, so a stale reply still reads its
                // data but never touches parents.
                FilterParent categoryParent = new FilterParent(
                        PARENT_ID_CATEGORY,
                        AppDelegate.getContext().getString(R.string.filter_category),
                        R.drawable.ic_copy,
                        setupCategories(data.categories));

                if(generation != requestGeneration) return;
                parents.add(categoryParent);
                // Example with the price group shown: filterCount is 3, so the view is updated
                // only by whichever of the three additions comes last.
                if(parents.size() == filterCount){
                    view.hideLoadingViews();
                    view.showFilters(sortFilters(parents));
                }
            }

            @Override
            public void onResponseFailure(int code, ApiFailureMessage errorMessage) {
                // Failures report through showErrorView, which shows only the first error of the
                // cycle; the group is not added, so parents cannot reach filterCount in that
                // cycle.
                showErrorView(R.drawable.ic_no_network,errorMessage.userMessage);
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
                String message = AppDelegate.getContext().getString(R.string.scoop_dialog_no_connection);
                showErrorView(R.drawable.ic_no_network,message);
            }
        };

        // The free section has its own category endpoint; every other section type is passed to
        // the general one.
        if(sectionType != SectionType.FREE.sectionType){
            service.requestCategories("", sectionType,callback);
        }else{
            service.requestCategoriesFreeItems(callback);
        }

    }

    private void requestLanguages(){
        final int generation = requestGeneration;
        ApiCallbackHandler<LanguageResponse> callback = new ApiCallbackHandler<LanguageResponse>() {
            @Override public void onPreExecute() {}

            @Override
            public void onResponseSuccess(int code, LanguageResponse data) {
                FilterParent languageParent = new FilterParent(
                        PARENT_ID_LANGUAGE,
                        AppDelegate.getContext().getString(R.string.filter_language),
                        R.drawable.ic_copy,
                        setupLanguages(data.languages));
                // Same generation check as for categories: replies to an earlier requestFilters
                // call are ignored.
                if(generation != requestGeneration) return;
                parents.add(languageParent);
                if(parents.size() == filterCount){
                    view.hideLoadingViews();
                    view.showFilters(sortFilters(parents));
                }
            }

            @Override
            public void onResponseFailure(int code, ApiFailureMessage errorMessage) {
                showErrorView(R.drawable.ic_no_network,errorMessage.userMessage);
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
                String message = AppDelegate.getContext().getString(R.string.scoop_dialog_no_connection);
                showErrorView(R.drawable.ic_no_network,message);
            }
        };
        service.requestAllLanguages(callback);
    }

    /**
     * Price options are fixed and built locally, so this group is added at once, without a network
     * call or a generation check.
     */
    private void requestPrices(boolean isFromSubscription) {
        FilterParent priceParent = new FilterParent(
                PARENT_ID_PRICE,
                AppDelegate.getContext().getString(R.string.filter_price),
                R.drawable.ic_copy,
                setupPrices());
        parents.add(priceParent);
        // If categories and languages have already been added, the price group completes the set
        // here.
        if(parents.size() == filterCount){
            view.hideLoadingViews();
            view.showFilters(sortFilters(parents));
        }
    }

    private void showErrorView(int drawableIcon, String errorMessage) {
        // Only the first call per cycle reaches the view; the flag stays set until the next
        // requestFilters.
        if(!isErrorShowed){
            isErrorShowed = true;
            view.showNoConnectionView(drawableIcon,errorMessage);
        }
    }

    /**
     * Method for setup child data category
     * @param categories data value
     * @return List of {@link FilterChild}
     */
    private List<FilterChild> setupCategories(List<Category> categories){
        List<FilterChild> children = new ArrayList<>();
        for (Category category: categories){
            // The category id is narrowed to int to fit FilterChild.
            children.add(new FilterChild(category.id.intValue(),category.name,false));
        }

        // An All entry with id 0 goes first and starts checked, and the fetched categories follow
        // unchecked; two categories give All, first, second.
        FilterChild allChild = new FilterChild(0,
                AppDelegate.getContext().getString(R.string.filter_all_category),true);
        children.add(0,allChild);
        return children;
    }

    /**
     * Method for setup child data language
     * @param languageItems data value
     * @return List of {@link FilterChild}
     */
    private List<FilterChild> setupLanguages(List<LanguageItem> languageItems){
        List<FilterChild> children = new ArrayList<>();
        for (LanguageItem item: languageItems){
            children.add(new FilterChild(item.id,item.name,false));
        }

        // As with categories, All with id 0 is put at position 0 and starts checked.
        FilterChild allChild = new FilterChild(0,
                AppDelegate.getContext().getString(R.string.filter_all_language),true);
        children.add(0,allChild);
        return children;
    }

    /**
     * Method for setup child data price
     * @return List of {@link FilterChild}
     */
    private List<FilterChild> setupPrices(){
        List<FilterChild> children = new ArrayList<>();
        // Two fixed options: All with id 0, checked, and Free with id 1, unchecked.
        children.add(new FilterChild(0,
                AppDelegate.getContext().getString(R.string.filter_price_all),true));

        children.add(new FilterChild(1,
                AppDelegate.getContext().getString(R.string.filter_price_free),false));
        return children;
    }

    /**
     * Method for check existing selected children
     * @param parents parent data
     * @param filterResult {@link FilterResult}
     * @return List of {@link FilterParent}
     */
    public List<FilterParent> checkForExistingSelectedFilter(List<FilterParent> parents,
                                                             FilterResult filterResult){
        // In each group, marks the child whose id matches the saved choice and unchecks the rest;
        // the lists are changed in place and the same object is returned.
        for (FilterParent parent: parents){
            // Literal ids 0 and 1 match PARENT_ID_CATEGORY and PARENT_ID_LANGUAGE; any other id is
            // treated as the price group.
            if(parent.id == 0){
                for (FilterChild child: parent.getItems()){
                    // If the saved id matches no child, the whole group ends unchecked; a saved id
                    // of 0 checks the All entry.
                    child.isChecked = child.id == filterResult.category.id;
                }
            } else if(parent.id == 1){
                for (FilterChild child: parent.getItems()){
                    child.isChecked = child.id == filterResult.language.id;
                }
            }else{
                for (FilterChild child: parent.getItems()){
                    child.isChecked = child.id == filterResult.price.id;
                }
            }
        }
        return parents;
    }

    /**
     * Method for selecting child by click them
     * @param parents parent data
     * @param parentIndex ID of the parent
     * @param childIndex position of the child
     * @param filterResult {@link FilterResult}
     */
    public void onChildSelected(List<FilterParent> parents, int parentIndex,
                                int childIndex, FilterResult filterResult){
        // parentIndex is looked up as a parent id, not a list position, while childIndex is a
        // position in that parent's items. An unknown id leaves filterResult unchanged and the
        // view is not told.
        FilterParent parent = getParentById(parents, parentIndex);
        if(parent != null) {
            List<FilterChild> childs = parent.getItems();
            // Example: parentIndex 1 and childIndex 0 pick the language All entry, so language
            // gets id 0 and its title.
            int id = childs.get(childIndex).id;
            String name = childs.get(childIndex).title;

            switch (parentIndex){
                case PARENT_ID_CATEGORY:
                    filterResult.category.id = id;
                    filterResult.category.name = name;
                    break;
                case PARENT_ID_LANGUAGE:
                    filterResult.language.id = id;
                    filterResult.language.name = name;
                    break;
                case PARENT_ID_PRICE:
                    filterResult.price.id = id;
                    filterResult.price.name = name;

                default:
                    break;
            }
            view.onItemFilterSelected(filterResult);
        }
    }

    /**
     * Linear search returning the first parent with the given id, or null when none has it.
     */
    private FilterParent getParentById(List<FilterParent> parent, int id) {
        for (FilterParent parentChild: parent){
            if(parentChild.id == id){
                return parentChild;
            }
        }
        return null;
    }

    /**
     * Method for sorting filter category, language and price
     * @param filters {@link FilterParent}
     * @return List of {@link FilterParent}
     */
    private List<FilterParent> sortFilters(List<FilterParent> filters) {
        // Sorts the given list in place, ascending by id, and returns that same list object.
        Collections.sort(filters, new Comparator<FilterParent>() {
            @Override
            public int compare(FilterParent o1, FilterParent o2) {
                // Subtraction cannot overflow here, as every group added to parents carries id 0,
                // 1 or 2.
                return o1.id - o2.id;
            }
        });

        return filters;
    }

}
