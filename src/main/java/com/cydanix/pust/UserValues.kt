package com.cydanix.pust

/**
 * The stored user values of User.kt read as properties, the form Kotlin callers use
 * (e.g. `import com.cydanix.pust.companyId`). Java keeps calling the functions in UserKt.
 */
val userId: String get() = getUserId()
val isSuspension: Boolean get() = getIsSuspension()
val companyId: String get() = getCompanyId()
val companyTypeId: String get() = getCompanyTypeId()
val companyName: String get() = getCompanyName()
val itemId: String get() = getItemId()
val pollingItemId: String get() = getPollingItemId()
val itemName: String get() = getItemName()
val roleList: List<String> get() = getRoleList()
val roleList2: List<String> get() = getRoleList2()
val authorityRoleList: List<String> get() = getAuthorityRoleList()
val role: String get() = getRole()
val orderRole: String get() = getOrderRole()
val isItem: Boolean get() = isItem()
val isItemManager: Boolean get() = isItemManager()
