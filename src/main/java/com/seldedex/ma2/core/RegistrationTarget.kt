package com.seldedex.ma2.core

/**
 * 登録対象のキーとその種類を表す。
 */
sealed class RegistrationTarget(
    /**
     * 登録対象のキーを表す。
     */
    val key: String,
    /**
     * 対象のキーの種類を表す。
     */
    val keyType: Int
) {
    /**
     * 登録対象をcIdで指定する。
     */
    class CId(cId: String) : RegistrationTarget(cId, 1)

    /**
     * 登録対象を管理コードで指定する。
     */
    class ManageCode(manageCode: String) : RegistrationTarget(manageCode, 2)

    /**
     * 登録対象をdポイントIDで指定する。
     */
    class DPointId(dPointId: String) : RegistrationTarget(dPointId, 3)

    /**
     * 登録対象をまとめ公式ポイントIDで指定する。
     */
    class PId(pId: String) : RegistrationTarget(pId, 4)
}
