package app.payment;

class SessionCheckTask extends TaskExecutor.Task {
    // Counter state driven by the control-flow obfuscation.
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    final CardTasks owner;

    SessionCheckTask(CardTasks owner, TaskExecutor executor, TaskExecutor.Options options) {
        executor.super(options);
        this.owner = owner;
    }

    @Override
    public Object compute() {
        int i = 2 % 2;
        boolean missingCipher = false;
        if (!CryptoUtils.noneNull(((KeyStoreManager) ServiceLocator.dispatchByHash(new Object[0], -246267154, 246267165,
                (int) System.currentTimeMillis())).getPrivateKeyCipher())) {
            int i1 = secondaryCounter + 41;
            primaryCounter = i1 % 128;
            int i2 = i1 % 2;
            missingCipher = true;
        } else {
            int i1 = primaryCounter + 63;
            secondaryCounter = i1 % 128;
            int i2 = i1 % 2;
        }
        Boolean valueOf = missingCipher;
        int i1 = secondaryCounter + 77;
        primaryCounter = i1 % 128;
        int i2 = i1 % 2;
        return valueOf;
    }
}
