/*
 * Merges settings, location and hook detections, in that order, into one new mutable list.
 */
package unnamed

suspend fun collectDetections(
    repository: DetectionRepository,
    developerOption: Boolean
): MutableList<DetectionModel> {
    return ArrayList(repository.getSettingsDetections()).also {
        it.addAll(repository.getLocationDetections(developerOption))
        it.addAll(repository.getHookDetections())
    }
}
