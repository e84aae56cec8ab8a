/*
 * Each of the three classes wraps one user-service call on the repository, so it can be run later
 * through invoke.
 */
package unnamed

 class ServiceCallContinuation (private val repository: UserServiceHolder) {
    suspend operator fun invoke() = repository.userService.achieveDailyReadingStreaks()
}
class ServiceCallContinuation2 (private val repository: UserServiceHolder) {
    suspend operator fun invoke() = repository.userService.getUserProfile()
}
class ServiceCallContinuation3 (private val repository: UserServiceHolder) {
    suspend operator fun invoke() = repository.userService.getUserReadingStreaks()
}
