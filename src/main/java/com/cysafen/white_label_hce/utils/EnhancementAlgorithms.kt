package com.cysafen.white_label_hce.utils

// Luhn checksum: every second digit, counted from the rightmost one, is doubled
fun checkLuhnAlgorithm(pan: CharSequence): Boolean {
    var control = 0

    // The rightmost digit is never doubled. An empty input sums to 0 and passes.
    var doublePos = false
    var pos = pan.length - 1

    while (pos >= 0) {
        val c = pan[pos--]
        var number: Int = c.code - '0'.code

        if (doublePos) {
            number *=2

            if (number > 9)
                // Sums the two digits of a doubled value: a doubled 7 gives 14, which becomes 1 +
                // 4 = 5.
                number = 1 + (number % 10)
        }

        control += number

        doublePos = !doublePos
    }

    return (control % 10 == 0)
}
