/*
 * Pairs a CardScheme with a label, both set only in the constructor. Each getter also moves the
 * static counters stateA and stateB before returning its field.
 */
package com.cysafen.cbp.usecase.enrollment.add.card.model;

import app.payment.CardScheme;

public class SchemeDescriptor {

    // Counters driven by the arithmetic in each getter; some parities make a getter throw.
    private static int stateA = 1;
    private static int stateB;

    private CardScheme scheme;
    private String label;

    public SchemeDescriptor(CardScheme scheme, String label) {
        this.scheme = scheme;
        this.label = label;
    }

    public CardScheme getScheme() {
        int parity = 2 % 2;

        int a = stateB;
        int b = a ^ 0x45;
        int c = (a | 0x45) << 1;
        // d is stateB + 69, so the scheme comes back only when stateB is even on entry. For
        // example, the initial 0 gives 69.
        int d = c - b;
        stateA = d % 128;
        int parity2 = d % 2;

        CardScheme value = scheme;

        if (parity2 == 0) {
            int e = 64 / 0;
        }

        return value;
    }

    public String getLabel() {
        int parity = 2 % 2;

        int a = stateA;
        int b = a & 0x59;
        int c = a ^ 0x59;
        int e = b << 1;
        // f is stateA + 89 and o is stateB + 37, and neither is checked. From 1, stateB becomes 90
        // and stateA becomes 127.
        int f = c + e;

        stateB = f % 128;
        int parity2 = f % 2;

        String value = label;

        int g = stateB;
        int h = g & 0x25;
        int i = g | 0x25;
        int j = ~h;
        int k = i & j;
        int l = h << 1;
        int m = k ^ l;
        int n = (k & l) << 1;
        int o = m + n;

        stateA = o % 128;
        int parity3 = o % 2;

        return value;
    }
}
