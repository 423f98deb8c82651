/*
 * Carries a public, directly mutable list of withdrawal entries.
 */
package com.garralix.gogosuandroid.model.Withdraw;

import java.util.List;

public class WithdrawReponseData {
    public List<WithdrawData> list;
}
