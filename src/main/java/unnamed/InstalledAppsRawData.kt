/*
 * A data model that pairs two sortable item lists: application names and system applications.
 */
package unnamed

data class InstalledAppsRawData(
    val applicationsNamesList: List<SortableItem>,
    val systemApplicationsList: List<SortableItem>
) : AbstractDataModel()
