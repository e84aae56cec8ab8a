/*
 * Handles command arguments by launching a coroutine in the owner's scope that receives both the
 * arguments and the owner.
 */
package unnamed

import kotlinx.coroutines.launch

class LaunchArgsHandler(
    val owner: ArgsDispatcherOwner
) : CommandHandler() {

    override fun handleArguments(args: Array<String>) {
        owner.scope.launch(block = SwitchingSuspendLambda2(args, owner, null, 2))
    }
}
