/*
 * Hides or shows a batch of support-library fragments in one transaction, so they change together.
 * showFragments can also animate the change and push it onto the back stack.
 */
package com.common.fragment.v4;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentUtils {

    public static void hideFragments(FragmentManager manager, Fragment... fragments) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
        // commit schedules the transaction instead of running it at once. Committing after the
        // activity's state is saved throws IllegalStateException.
        transaction.commit();
    }

    public static void showFragments(FragmentManager manager, boolean addToBackStack, int enterAnim, int exitAnim,
                                     Fragment... fragments) {
        FragmentTransaction transaction = manager.beginTransaction();
        // The same pair of animations is passed for the pop direction, so undoing the transaction
        // animates like the forward change.
        transaction.setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim);
        for (Fragment fragment : fragments) {
            transaction.show(fragment);
        }
        if (addToBackStack) {
            // With a null name, a back press pops this transaction and hides the fragments again.
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
