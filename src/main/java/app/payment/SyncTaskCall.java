/*
 * Task that subscribes a card record to events and returns TaskExecutor.Result.EMPTY. It registers
 * a ValueHolder3, which pairs the record with this task's callback, on the EventBus2 for the
 * record's alias; that bus is created on demand if absent.
 */
package app.payment;

class SyncTaskCall extends TaskExecutor.Task {
    // Counter state driven by the control-flow obfuscation.
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    final CardTasks owner;

    final CardRecord2 cardRecord;

    SyncTaskCall(CardTasks owner, TaskExecutor executor, TaskExecutor.Options options, CardRecord2 cardRecord) {
        // The executor is the enclosing instance that TaskExecutor.Task requires, as in the other
        // task classes.
        executor.super(options);
        this.owner = owner;
        this.cardRecord = cardRecord;
    }

    @Override
    public Object compute() {
        int zero = 2 % 2;
        // getCallback is read during compute, so the holder gets whatever callback the task has
        // when it runs.
        EventBus2.getOrCreate(this.cardRecord.getAlias()).register(new ValueHolder3(this.cardRecord, getCallback()));
        Object obj = TaskExecutor.Result.EMPTY;
        int i = primaryCounter + 71;
        secondaryCounter = i % 128;
        if (i % 2 == 0) {
            int i2 = 26 / 0;
        }
        return obj;
    }
}
