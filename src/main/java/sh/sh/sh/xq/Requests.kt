/*
 * Names one back-end endpoint per class. Each class fixes RequestHelper's path and passes params
 * through unchanged, so sending OnShelfRequest POSTs to baseUrl followed directly by onShelf.
 */
package sh.sh.sh.xq

import sh.sh.sh.sh.sh.RequestHelper

/**
 * The path is appended to baseUrl as is, so it must match the back end's route exactly, case
 * included, and baseUrl must end in a slash.
 */
class OnShelfRequest(params: String) : RequestHelper("onShelf", params)

class OnShelfTimeLimitRequest(params: String) : RequestHelper("onShelfTimeLimit", params)

class OrderStatusRequest(params: String) : RequestHelper("orderStatus", params)

class PayOrderRequest(params: String) : RequestHelper("payOrder", params)

class PlaceOrderRequest(params: String) : RequestHelper("placeOrder", params)

class PublishAccountCheckRequest(params: String) : RequestHelper("publishAccountCheck", params)

class RoleInfoRequest(params: String) : RequestHelper("roleInfo", params)

class SaleCurrencyListRequest(params: String) : RequestHelper("saleCurrencyList", params)

class SellConfigRequest(params: String) : RequestHelper("sellConfig", params)

/** [path] says which SMS is sent: sendSmsForPhoneLogin or sendSmsForVerifyCode. */
class SendSmsRequest(path: String, params: String) : RequestHelper(path, params)

class ServerPageRequest(params: String) : RequestHelper("serverPage", params)

class TakeBackCommodityRequest(params: String) : RequestHelper("takeBackCommodity", params)

class TakeBackRoleRequest(params: String) : RequestHelper("takeBackRole", params)

class TargetMineCommodityRequest(params: String) : RequestHelper("targetMineCommodity", params)

class UserMoneyBalanceRequest(params: String) : RequestHelper("userMoneyBalance", params)

class VerifyCodeOpenConsignmentSwitchRequest(params: String) : RequestHelper("verifyCodeOpenConsignmentSwitch", params)
