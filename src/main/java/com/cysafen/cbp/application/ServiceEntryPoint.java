package com.cysafen.cbp.application;

import app.payment.ServiceLocator;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Class part of our host application used for CBP service.
 */
public class ServiceEntryPoint extends CbpBaseService {

  /**
   * Rewritten on each bind, unbind and createBinder call, and kept between -127 and 127 by % 128.
   */
  private static int stateA = 1;
  private static int stateB = 0;
    /**
     * Created once per service instance, so onBind hands every client the same binder.
     */
    private final IBinder binder2 = new LocalBinder();

    /**
     * Binder handing out a new service interface.
     */
    public class LocalBinder extends Binder {

        private static int stateC = 1;
        private static int stateD = 0;

        /**
         * Each call builds a new CbpServiceInterface, so callers do not share one instance.
         */
        public CbpServiceInterface getService() {
            int zero = 2 % 2;
            final CbpServiceInterface service = new CbpServiceInterface();

            int state = LocalBinder.stateC;
            int common = state & 45;
            int next = common - ~(state ^ 45 | common) - 1;
            stateD = next % 128;
            int parity = next % 2;

            return service;
        }
    }

    /**
     * Returns the [LocalBinder] instance.
     *
     * @return Binder implementation as IBinder.
     */
    @Override
    public IBinder onBind(final Intent intent) {
        int zero = 2 % 2;

        int state = stateB;
        int common = state & 45;
        int either = state ^ 45 | common;
        int sum = (common ^ either) + ((either & common) << 1);
        int next = sum % 128;
        stateA = next;
        int parity = sum % 2;

        IBinder binder = binder2;
        int common2 = next & 125;
        int sum2 = ((next | 125) & ~common2) + (common2 << 1);
        stateB = sum2 % 128;
        int parity2 = sum2 % 2;

        return binder;
    }
  
    @Override
    public boolean onUnbind(final Intent intent) {
        int zero = 2 % 2;

        int state = stateB;
        int common = state & 5;
        int sum = ((state | 5) & ~common) + (common << 1);
        stateA = sum % 128;
        int parity = sum % 2;

        // The service cache is released before the superclass unbind runs, and the superclass
        // result is returned unchanged.
        ServiceLocator.getServiceCache().release();
        boolean unbound = super.onUnbind(intent);

        int state2 = stateB;
        int sum2 = ((state2 | 82) << 1) - (state2 ^ 82) - 1;
        stateA = sum2 % 128;
        int parity2 = sum2 % 2;

        return unbound;
    }

    @Override
    @Deprecated
    public IInterface createBinder() {
        int zero = 2 % 2;

        // Like getService, builds a fresh interface on every call.
        final CbpServiceInterface service2 = new CbpServiceInterface();
        int next = stateA + 27;
        stateB = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return service2;
    }

    /**
     * Service callback on create, only delegates to the superclass.
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }
}
