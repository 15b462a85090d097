/*
 * Keeps one lazily created WorkerCanceller. Its cancelWorkers method calls the schedule, start or
 * enqueue entry points of five worker classes, then CbpWorker.updateAttemptCount. getInstance goes
 * through invoke, which drops its numeric arguments and calls createInstance. Each path advances
 * the static counters stateA and stateB.
 */
package com.cysafen.cbp.boot.context.work.manager;

import app.payment.AppContext;

import com.cysafen.cbp.usecase.lifecycle.credential.work.manager.CredentialLifetimeWorker;
import com.cysafen.cbp.usecase.lifecycle.credential.work.manager.ReplenishmentWorker;
import com.cysafen.cbp.usecase.lifecycle.state.change.card.work.manager.TokenLifetimeWorker;
import com.cysafen.cbp.usecase.lifecycle.state.get.common.work.manager.TracingDumpWorker;
import com.cysafen.cbp.usecase.secure.channel.update.work.manager.RegistrationIdWorker;

public class WorkerCanceller {

    // Opaque state counters; their parity guards the unreachable throws below
    private static int stateA = 1;
    /**
     * This stays null until the first createInstance call, and later calls return the same object.
     */
    private static WorkerCanceller instance;
    private static int stateB;

    public static Object invoke(Object[] args, int key, int check, int seed) {
        return createInstance(args);
    }

    private static Object createInstance(Object[] args) {
        // From the initial stateB of 0, entry is 123, which is odd, so stateA becomes 123 and
        // execution continues.
        int entry = stateB + 123;
        stateA = entry % 128;
        if (entry % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (instance == null) {
            instance = new WorkerCanceller();
            int created = stateB;
            int step = -2 - ~((created ^ 8) + ((created & 8) << 1));
            stateA = step % 128;
        }
        WorkerCanceller canceller = instance;
        int current = stateB;
        int common = current & 0x71;
        int shifted = (current ^ 0x71 | common) << 1;
        int negated = -((current | 0x71) & ~common);
        // This adds shifted and negated using 2(a|b) - (a^b). With stateB at 0, shifted is 226 and
        // negated is -113, so stateA becomes 113.
        int next = ((shifted | negated) << 1) - (negated ^ shifted);
        stateA = next % 128;
        return canceller;
    }

    private WorkerCanceller() {
    }

    public void cancelWorkers() {
        int current = stateA;
        // This adds 0x43 to stateA. After getInstance has set stateA to 113, next is 180, which is
        // even, so the first branch runs and stateB becomes 52.
        int next = ((current | 0x43) << 1) - (current ^ 0x43);
        stateB = next % 128;
        if (next % 2 == 0) {
            CredentialLifetimeWorker.schedule(AppContext.getAppContext());
            TokenLifetimeWorker.Companion.start(AppContext.getAppContext());
            ReplenishmentWorker.schedule(AppContext.getAppContext());
            RegistrationIdWorker.enqueue(AppContext.getAppContext());
            TracingDumpWorker.enqueue(AppContext.getAppContext());
            CbpWorker.updateAttemptCount();
            int after = stateB;
            // This adds 0x65 to stateB: 52 + 101 = 153, which is odd, so the method returns
            // normally.
            int step = (after & 0x65) + (after | 0x65);
            stateA = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return;
        }
        CredentialLifetimeWorker.schedule(AppContext.getAppContext());
        TokenLifetimeWorker.Companion.start(AppContext.getAppContext());
        ReplenishmentWorker.schedule(AppContext.getAppContext());
        RegistrationIdWorker.enqueue(AppContext.getAppContext());
        TracingDumpWorker.enqueue(AppContext.getAppContext());
        CbpWorker.updateAttemptCount();
        throw null;
    }

    public static WorkerCanceller getInstance() {
        // The three numeric arguments change nothing, because invoke passes on only args.
        return (WorkerCanceller) invoke(new Object[0], -1722451906, 1722451906, (int) System.currentTimeMillis());
    }
}
