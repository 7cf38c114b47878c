/*
 * Keeps each user's coins and house tickets in the Store's wallets rows; each change is made under
 * the store's lock and logged to walletRecords. A withdrawal of 1.5 yuan, for instance, passes the
 * two-decimal check and takes 150 coins. A recharge order stays unpaid until a TRADE_SUCCESS
 * notice arrives on api/pay/notify, which adds the package's androidTicket count once. The payment
 * answers copy only the field names that Alipay and WeChat Pay clients read.
 */
package com.sohu.focus.live.stub;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.stub.StandInServer.ApiError;
import com.sohu.focus.live.stub.StandInServer.Call;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the API server's wallet, payment and credit endpoints over the Store (tables
 * wallets, bankCards, walletRecords, exchangeOptions, rechargePackages, orders, creditTasks,
 * creditLog). Coins are worth GOLD_PER_YUAN to a yuan when withdrawn and GOLD_PER_TICKET to a
 * house ticket when exchanged. An order is paid only when the payment service's notice
 * (api/pay/notify) says so; the tickets are credited then, once.
 */
class WalletHandlers {

    /** The paths these handlers answer. */
    static void addRoutes(Map<String, StandInServer.Handler> routes) {
        routes.put("api/wallet/coins", WalletHandlers::coins);
        routes.put("api/wallet/detail", WalletHandlers::detail);
        routes.put("api/wallet/bankcard", WalletHandlers::bankCard);
        routes.put("api/wallet/bankcard/save", WalletHandlers::saveBankCard);
        routes.put("api/wallet/withdraw", WalletHandlers::withdraw);
        routes.put("api/wallet/exchange/list", WalletHandlers::exchangeList);
        routes.put("api/wallet/exchange", WalletHandlers::exchange);
        routes.put("api/wallet/records", WalletHandlers::records);
        routes.put("api/pay/packages", WalletHandlers::packages);
        routes.put("api/pay/methods", WalletHandlers::payMethods);
        routes.put("api/pay/order", WalletHandlers::order);
        routes.put("api/pay/notify", WalletHandlers::payNotify);
        routes.put("api/credit/login", WalletHandlers::creditLogin);
        routes.put("api/credit/task", WalletHandlers::creditTask);
    }


    static final int GOLD_PER_YUAN = 100;
    static final int GOLD_PER_TICKET = 1;
    static final int NOT_ENOUGH = 150001;
    static final int NO_BANK_CARD = 150002;
    static final int TASK_DONE = 160001;

    /** The logged-in user's wallet row, made empty on first use. */
    static ObjectNode wallet(Call call) throws ApiError {
        String me = Handlers.loggedInUser(call).path("id").asText();
        synchronized (call.store) {
            ObjectNode wallet = call.store.find("wallets", "userId", me);
            if (wallet == null) {
                wallet = call.store.table("wallets").addObject().put("userId", me).put("gold", 0).put("frozenGold", 0)
                        .put("ticket", 0).put("goldGainTotal", 0).put("goldGainToday", 0);
            }
            return wallet;
        }
    }

    static void record(Call call, String userId, int type, String gold, String ticket) {
        call.store.table("walletRecords").addObject().put("userId", userId).put("type", type)
                .put("gold", gold).put("ticket", ticket).put("createTime", System.currentTimeMillis());
    }

    /** api/wallet/coins: coins, frozen coins, their value in yuan and the coins gained. */
    static Object coins(Call call) throws ApiError {
        ObjectNode wallet = wallet(call);
        return Store.MAPPER.createObjectNode().put("gold", wallet.path("gold").asText())
                .put("frozenGold", wallet.path("frozenGold").asText())
                .put("goldValue", BigDecimal.valueOf(wallet.path("gold").asLong()).divide(BigDecimal.valueOf(GOLD_PER_YUAN)).stripTrailingZeros().toPlainString())
                .put("goldGainTotal", wallet.path("goldGainTotal").asText()).put("goldGainToday", wallet.path("goldGainToday").asText());
    }

    /** api/wallet/detail: house tickets and coins. */
    static Object detail(Call call) throws ApiError {
        ObjectNode wallet = wallet(call);
        return Store.MAPPER.createObjectNode().put("ticket", wallet.path("ticket").asText()).put("gold", wallet.path("gold").asText());
    }

    /** api/wallet/bankcard: the logged-in user's bank card, or no data. */
    static Object bankCard(Call call) throws ApiError {
        return call.store.find("bankCards", "userId", Handlers.loggedInUser(call).path("id").asText());
    }

    /** api/wallet/bankcard/save: records the bank card withdrawals go to; every field is needed. */
    static Object saveBankCard(Call call) throws ApiError {
        String me = Handlers.loggedInUser(call).path("id").asText();
        String[] fields = {"bankName", "bankBranchProvince", "bankBranchCity", "bankBranchName", "bankCardNumber", "name", "idCardNumber"};
        for (String field : fields) {
            call.require(field);
        }
        if (!call.params.get("bankCardNumber").matches("\\d{12,19}")) {
            throw new ApiError(MeHandlers.BAD_REQUEST, "invalid bankCardNumber");
        }
        synchronized (call.store) {
            ObjectNode card = call.store.find("bankCards", "userId", me);
            if (card == null) {
                card = call.store.table("bankCards").addObject().put("userId", me);
            }
            for (String field : fields) {
                card.put(field, call.params.get(field));
            }
        }
        return null;
    }

    /** api/wallet/withdraw?amount=: withdraws yuan to the bank card, taking GOLD_PER_YUAN coins a yuan. */
    static Object withdraw(Call call) throws ApiError {
        ObjectNode wallet = wallet(call);
        String me = wallet.path("userId").asText();
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.require("amount"));
        } catch (NumberFormatException e) {
            throw new ApiError(MeHandlers.BAD_REQUEST, "invalid amount");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) {
            throw new ApiError(MeHandlers.BAD_REQUEST, "invalid amount");
        }
        if (call.store.find("bankCards", "userId", me) == null) {
            throw new ApiError(NO_BANK_CARD, "no bank card");
        }
        BigDecimal gold = amount.multiply(BigDecimal.valueOf(GOLD_PER_YUAN));
        synchronized (call.store) {
            if (gold.compareTo(BigDecimal.valueOf(wallet.path("gold").asLong())) > 0) {
                throw new ApiError(NOT_ENOUGH, "not enough coins");
            }
            wallet.put("gold", wallet.path("gold").asLong() - gold.longValue());
            record(call, me, 5, "-" + gold.longValue(), "0");
        }
        return null;
    }

    /** api/wallet/exchange/list: the rate and the amounts offered. */
    static Object exchangeList(Call call) {
        ObjectNode data = Store.MAPPER.createObjectNode().put("rateDesc", GOLD_PER_TICKET + " coin = 1 house ticket");
        data.set("list", call.store.table("exchangeOptions"));
        return data;
    }

    /** api/wallet/exchange?gold=: exchanges a positive multiple of GOLD_PER_TICKET coins for tickets. */
    static Object exchange(Call call) throws ApiError {
        ObjectNode wallet = wallet(call);
        long gold;
        try {
            gold = Long.parseLong(call.require("gold"));
        } catch (NumberFormatException e) {
            throw new ApiError(MeHandlers.BAD_REQUEST, "invalid gold");
        }
        if (gold <= 0 || gold % GOLD_PER_TICKET != 0) {
            throw new ApiError(MeHandlers.BAD_REQUEST, "invalid gold");
        }
        synchronized (call.store) {
            if (gold > wallet.path("gold").asLong()) {
                throw new ApiError(NOT_ENOUGH, "not enough coins");
            }
            wallet.put("gold", wallet.path("gold").asLong() - gold).put("ticket", wallet.path("ticket").asLong() + gold / GOLD_PER_TICKET);
            record(call, wallet.path("userId").asText(), 4, "-" + gold, String.valueOf(gold / GOLD_PER_TICKET));
        }
        return null;
    }

    /** api/wallet/records?page=: the logged-in user's records, the latest first, 20 a page. */
    static Object records(Call call) throws ApiError {
        List<ObjectNode> rows = call.store.select("walletRecords", "userId", Handlers.loggedInUser(call).path("id").asText());
        rows.sort(Comparator.comparingLong((ObjectNode row) -> row.path("createTime").asLong()).reversed());
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.set("list", Store.MAPPER.valueToTree(MeHandlers.page(rows, MeHandlers.intParam(call, "page", 1), 20)));
        return data;
    }

    /** api/pay/packages: the recharge packages. */
    static Object packages(Call call) {
        return call.store.table("rechargePackages");
    }

    /** api/pay/methods?platform=: 0 Alipay and 1 WeChat Pay. */
    static Object payMethods(Call call) {
        return Store.MAPPER.createArrayNode().add(0).add(1);
    }

    /** api/pay/order?payMethod=&packageId=: places an unpaid order and answers what the chosen payment service needs. */
    static Object order(Call call) throws ApiError {
        String me = Handlers.loggedInUser(call).path("id").asText();
        int method = MeHandlers.intParam(call, "payMethod", -1);
        if (method != 0 && method != 1) {
            throw new ApiError(MeHandlers.BAD_REQUEST, "invalid payMethod");
        }
        ObjectNode pack = call.store.find("rechargePackages", "id", call.require("packageId"));
        if (pack == null) {
            throw new ApiError(Handlers.NOT_FOUND, "no such package");
        }
        String orderId = UUID.randomUUID().toString().replace("-", "");
        synchronized (call.store) {
            call.store.table("orders").addObject().put("orderId", orderId).put("userId", me).put("packageId", pack.path("id").asText())
                    .put("payMethod", method).put("rmb", pack.path("rmb").asText()).put("ticket", pack.path("androidTicket").asLong())
                    .put("status", "unpaid");
        }
        ObjectNode data = Store.MAPPER.createObjectNode();
        // The sign here is the order id's hash code in hex under sign_type RSA, not an RSA
        // signature over the fields as Alipay's order strings carry. In the WeChat branch,
        // prepayid is the order id itself, not an id got from WeChat's order API.
        if (method == 0) {
            data.put("partner", "partner-stand-in").put("seller_id", "seller-stand-in").put("out_trade_no", orderId)
                    .put("subject", pack.path("androidTicket").asText() + " house tickets").put("body", "house tickets")
                    .put("total_fee", pack.path("rmb").asText()).put("notify_url", MeHandlers.webHost(call) + "api/pay/notify")
                    .put("service", "mobile.securitypay.pay").put("payment_type", "1").put("_input_charset", "utf-8")
                    .put("sign", Integer.toHexString(orderId.hashCode())).put("sign_type", "RSA");
        } else {
            data.put("appid", "wx-stand-in").put("partnerid", "partner-stand-in").put("prepayid", orderId)
                    .put("noncestr", UUID.randomUUID().toString().replace("-", "")).put("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                    .put("sign", Integer.toHexString(orderId.hashCode()));
        }
        return data;
    }

    /**
     * api/pay/notify?out_trade_no=&trade_status=: the payment service's notice of an order; TRADE_SUCCESS
     * marks it paid and credits its tickets, once.
     */
    static Object payNotify(Call call) throws ApiError {
        ObjectNode order = call.store.find("orders", "orderId", call.require("out_trade_no"));
        if (order == null) {
            throw new ApiError(Handlers.NOT_FOUND, "no such order");
        }
        synchronized (call.store) {
            // Only out_trade_no and trade_status are read. This stub checks no signature on the
            // notice, while Alipay's notices are signed for the server to verify. The unpaid check
            // keeps a repeated notice from crediting the tickets twice.
            if ("TRADE_SUCCESS".equals(call.params.get("trade_status")) && "unpaid".equals(order.path("status").asText())) {
                order.put("status", "paid");
                ObjectNode wallet = call.store.find("wallets", "userId", order.path("userId").asText());
                if (wallet == null) {
                    wallet = call.store.table("wallets").addObject().put("userId", order.path("userId").asText()).put("gold", 0).put("ticket", 0);
                }
                wallet.put("ticket", wallet.path("ticket").asLong() + order.path("ticket").asLong());
                record(call, order.path("userId").asText(), 1, "0", order.path("ticket").asText());
            }
        }
        return null;
    }

    /** api/credit/login?type=: the logged-in user's signed-in address of a credit-mall page. */
    static Object creditLogin(Call call) throws ApiError {
        String me = Handlers.loggedInUser(call).path("id").asText();
        return Store.MAPPER.createObjectNode().put("loginUrl",
                MeHandlers.webHost(call) + "credit/mall?type=" + MeHandlers.intParam(call, "type", 1) + "&uid=" + me);
    }

    /** api/credit/task?taskId=: credits a task to the logged-in user, once; code 160001 when it is done already. */
    static Object creditTask(Call call) throws ApiError {
        String me = Handlers.loggedInUser(call).path("id").asText();
        ObjectNode task = call.store.find("creditTasks", "id", call.require("taskId"));
        if (task == null) {
            throw new ApiError(Handlers.NOT_FOUND, "no such task");
        }
        synchronized (call.store) {
            for (ObjectNode done : call.store.select("creditLog", "userId", me)) {
                if (done.path("taskId").asText().equals(task.path("id").asText())) {
                    throw new ApiError(TASK_DONE, "task done already");
                }
            }
            ArrayNode log = call.store.table("creditLog");
            log.addObject().put("userId", me).put("taskId", task.path("id").asText()).put("credits", task.path("credits").asLong())
                    .put("time", System.currentTimeMillis());
        }
        return Store.MAPPER.createObjectNode().put("title", task.path("title").asText()).put("credits", task.path("credits").asText());
    }
}
