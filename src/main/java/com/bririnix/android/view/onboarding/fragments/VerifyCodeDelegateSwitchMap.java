/*
 * Holds two lookup tables that turn a VerifyCodeDelegate.CodeKind into a small case number. Both
 * are sized by CodeKind.values() and indexed by each constant's ordinal(). The first maps SMS,
 * IN_APP, CALL and EMAIL to 1 through 4. The second covers only the first three, so EMAIL's slot
 * keeps the array default of 0. Both are filled in the static block the first time the class is
 * touched.
 */
package com.bririnix.android.view.onboarding.fragments;

/** Ordinal lookup tables for switches over {@link VerifyCodeDelegate.ResendState}. */
public final class VerifyCodeDelegateSwitchMap {
  public static final int[] $SwitchMap$com$bririnix$android$view$onboarding$fragments$VerifyCodeDelegate$ResendState = new int[VerifyCodeDelegate.CodeKind.values().length];
  /**
   * Allocated inside the static block, right after the first table is filled, rather than here.
   */
  public static final int[] $SwitchMap$com$bririnix$android$view$onboarding$fragments$VerifyCodeDelegate$ResendState$;

  static {
    // Any CodeKind constant not listed below keeps 0 and reaches a switch's default case.
    $SwitchMap$com$bririnix$android$view$onboarding$fragments$VerifyCodeDelegate$ResendState[VerifyCodeDelegate.CodeKind.SMS.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$view$onboarding$fragments$VerifyCodeDelegate$ResendState[VerifyCodeDelegate.CodeKind.IN_APP.ordinal()] = 2;
    $SwitchMap$com$bririnix$android$view$onboarding$fragments$VerifyCodeDelegate$ResendState[VerifyCodeDelegate.CodeKind.CALL.ordinal()] = 3;
    $SwitchMap$com$bririnix$android$view$onboarding$fragments$VerifyCodeDelegate$ResendState[VerifyCodeDelegate.CodeKind.EMAIL.ordinal()] = 4;
    $SwitchMap$com$bririnix$android$view$onboarding$fragments$VerifyCodeDelegate$ResendState$ = new int[VerifyCodeDelegate.CodeKind.values().length];
    $SwitchMap$com$bririnix$android$view$onboarding$fragments$VerifyCodeDelegate$ResendState$[VerifyCodeDelegate.CodeKind.SMS.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$view$onboarding$fragments$VerifyCodeDelegate$ResendState$[VerifyCodeDelegate.CodeKind.IN_APP.ordinal()] = 2;
    // There is no EMAIL entry here. For example, a lookup for EMAIL gives 4 from the first table
    // but 0 from this one, so a switch driven by this table takes its default branch.
    $SwitchMap$com$bririnix$android$view$onboarding$fragments$VerifyCodeDelegate$ResendState$[VerifyCodeDelegate.CodeKind.CALL.ordinal()] = 3;
  }
}
