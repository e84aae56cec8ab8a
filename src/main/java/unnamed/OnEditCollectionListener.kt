package unnamed

/**
 * What the collection edit sheet is handed: the screen that opened it ([source]), the collection
 * it edits ([extra]) and the sheet itself ([target]). Its actions read these three.
 */
interface OnEditCollectionListener {
    val source: Any?
    val extra: Any?
    val target: Any?
}
