/*
 * Private suspend helpers. Two of them store a drag target on a state object and then pass a
 * wrapped action and the given block to a restartable runner. One forwards a block to a priority
 * runner. The rest build request arguments for the owned and user services and return the service
 * response unchanged.
 */
package unnamed

import com.torberio.scoop.core.ui.compose.modalbottomsheet.internal.RestartableUtils
import com.torberio.scoop.data.request.UserContentRequest
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogType
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType

private suspend fun restartDragToTarget(dragState: DragState, target: Any?, block: QuadFunction<Any?, Any?, Any?, Any?, Any?>) {
    // The target is stored before the restartable call starts, so it is already set when the
    // wrapped action runs.
    dragState.setDragTarget(target)
    RestartableUtils.restartable(RestartableSheetAction(dragState, 4), SwitchingSuspendLambda(block, dragState, null, 0))
}

private suspend fun restartAnchoredDragToTarget(state: AnchoredDraggableState, target: Any?, block: QuadFunction<Any?, Any?, Any?, Any?, Any?>) {
    // The order matches the helper above: the target is set first, then the restartable run
    // starts.
    state.setDragTarget(target)
    AnchoredDragUtils.restartable(RestartableModalAction(state, 4), CoroutineStateMachine(block, state, null, 5))
}

private suspend fun runWithPriority(runner: PriorityRunner, priority: RunPriority, block: SuspendBlock): Any? {
    return runner.execute(priority, block)
}

private suspend fun CatalogRepositoryImpl.fetchCategories(section: CatalogSectionType, itemType: ItemType): ApiResponse2? {
    // User collection sections are queried by collection id, with null becoming zero. Every other
    // section type passes keyParams, with null becoming empty.
    if (section.type == CatalogType.UserCollection) {
        return ownedService.getCategoriesUserCollection(section.collectionId.orZero(), itemType.type)
    } else {
        return ownedService.getFilterCategories(section.keyParams.orEmpty(), itemType.type)
    }
}

private suspend fun CatalogRepositoryImpl.fetchOwnedPremiums(status: String): ApiResponse2? {
    // Always the first page with 24 entries; only the status varies between calls.
    val queryMap = hashMapOf(
        "page" to "1",
        "limit" to "24",
        "status" to status
    )
    return ownedService.getOwnedPremiums(queryMap)
}

private suspend fun CatalogRepositoryImpl.fetchOwnedSubscriptions(param: OwnedSubscriptionRequestParam): ApiResponse2? {
    // The page and limit numbers are turned into strings because the service takes a string map.
    val queryMap = hashMapOf(
        "page" to param.page.toString(),
        "limit" to param.limit.toString(),
        "item_type" to param.itemType.type,
        "sortBy" to param.sortBy,
        "orderBy" to param.orderBy
    )
    return ownedService.getOwnedSubscriptionsByItemType(queryMap)
}

private suspend fun UserServiceHolder.requestUserContent(first: String, second: String): ApiResponse2? {
    return userService.userRequestContent(UserContentRequest(first, second))
}
