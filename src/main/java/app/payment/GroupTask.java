/*
 * Runs the TaskGroup handed in as the item by calling its execute method, passing any Throwable
 * through ExceptionUtil.propagate.
 */
package app.payment;

final class GroupTask extends BaseGroupTask {
	private static final long serialVersionUID = -8219729196779211169L;

	@Override
	protected void handle(Object item) {

		runGroup((TaskGroup) item);

	}

	GroupTask(TaskGroup group) {
		super(group);
	}

	protected void runGroup(TaskGroup group) {
		try {
			group.execute();
		} catch (Throwable e) {
			throw ExceptionUtil.propagate(e);
		}
	}
}
