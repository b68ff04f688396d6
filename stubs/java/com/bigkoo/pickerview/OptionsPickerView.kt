// Stand-in for pickerview's OptionsPickerView under its real name, for Kotlin callers: the same type as b_2.
package com.bigkoo.pickerview

typealias OptionsPickerView<T> = b_2<T>
