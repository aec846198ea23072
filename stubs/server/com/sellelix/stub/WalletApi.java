/*
 * Serves wallet and withdrawal routes from the shared ShopServer data: balances live on the user
 * object, while the "wallet_records" and "withdraw_ways" arrays hold per-user entries filtered by
 * user_id and type through typed. A withdrawal takes the amount off the account balance at once,
 * rounded to cents, and appends a type 2 record with status 0; that record list also sets is_first
 * and decides whether withdraw_min applies. Real-name auth stores the bank details on the user and
 * swaps the user's first bank-type way for a new one, unbinding removes both, and an Alipay way is
 * reused when account and name match.
 */
package com.sellelix.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in backend: the wallet, its records, withdraw ways and withdrawals, the real-name bank card. */
class WalletApi {
    /** Withdraw way types: the bank card of the real-name record, an Alipay account. */
    private static final int BANK = 1, ALIPAY = 2;
    private final ShopServer s;

    WalletApi(ShopServer s) {
        this.s = s;
    }

    void register() {
        s.route("api/wallet/my_wallet", call -> {
            JsonObject user = s.user(call.user());
            Map<String, Object> wallet = new LinkedHashMap<>();
            wallet.put("account", user.get("account").getAsDouble());
            wallet.put("commission", user.get("commission_balance").getAsDouble());
            wallet.put("is_first", records(call.user(), 2).isEmpty() ? 1 : 0);
            wallet.put("withdraw_min", s.data.get("withdraw_min").getAsString());
            return wallet;
        });
        s.route("api/wallet/get_detail_record_list", call -> {
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("list", ShopServer.page(records(call.user(), call.integer("type", 1)), call.integer("page", 1), call.integer("pageSize", 10)));
            return list;
        });
        s.route("api/withdraw/get_withdraw_way_list", call -> ShopServer.page(ways(call.user(), BANK), call.integer("page", 1), call.integer("pageSize", 10)));
        s.route("api/withdraw/withdraw_by_alipay", call -> {
            String name = call.str("name"), account = call.str("account");
            if (name == null || name.trim().isEmpty() || account == null || account.trim().isEmpty()) {
                throw new ShopServer.ApiError(1, "请输入完整的信息");
            }
            for (JsonObject way : ways(call.user(), ALIPAY)) {
                if (account.equals(way.get("account").getAsString()) && name.equals(way.get("name").getAsString())) {
                    return way.get("id").getAsInt();
                }
            }
            return addWay(call.user(), ALIPAY, "支付宝(" + account + ")", account, name).get("id").getAsInt();
        });
        s.route("api/withdraw/apply", call -> {
            JsonObject user = s.user(call.user());
            JsonObject way = null;
            for (JsonObject w : s.owned("withdraw_ways", "user_id", call.user())) {
                if (w.get("id").getAsInt() == call.integer("way_id", 0)) {
                    way = w;
                }
            }
            if (way == null) {
                throw new ShopServer.ApiError(1, "请选择提现方式");
            }
            double amount = Double.parseDouble(call.str("amount"));
            double balance = user.get("account").getAsDouble();
            if (amount <= 0 || amount > balance) {
                throw new ShopServer.ApiError(1, "提现金额超出余额");
            }
            // the minimum holds from the second withdrawal on
            if (!records(call.user(), 2).isEmpty() && amount < s.data.get("withdraw_min").getAsDouble()) {
                throw new ShopServer.ApiError(1, "最低提现金额 ： " + s.data.get("withdraw_min").getAsString() + " 元");
            }
            user.addProperty("account", Math.round((balance - amount) * 100) / 100.0);
            JsonObject record = new JsonObject();
            record.addProperty("id", s.nextId("wallet_records"));
            record.addProperty("user_id", call.user());
            record.addProperty("type", 2);
            record.addProperty("amount", String.format("%.2f", amount));
            record.addProperty("status", 0);
            record.addProperty("remark", "提现到" + way.get("bank_name").getAsString());
            record.addProperty("create_time", ShopServer.now());
            s.data.getAsJsonArray("wallet_records").add(record);
            return null;
        });
        s.route("api/user/my_bank", call -> s.user(call.user()).get("bank"));
        s.route("api/user/real_name_auth", call -> {
            JsonObject bank = new JsonObject();
            for (String key : new String[]{"account", "user_name", "card_no", "tel"}) {
                String value = call.str(key);
                if (value == null || value.trim().isEmpty()) {
                    throw new ShopServer.ApiError(1, "请输入完整信息");
                }
                bank.addProperty(key, value.trim());
            }
            String cardNo = bank.get("card_no").getAsString();
            bank.addProperty("bank_name", bank.get("account").getAsString() + "(尾号" + cardNo.substring(Math.max(0, cardNo.length() - 4)) + ")");
            JsonObject user = s.user(call.user());
            user.add("bank", bank);
            user.addProperty("is_certification", 1);
            s.data.getAsJsonArray("withdraw_ways").remove(bankWay(call.user()));
            addWay(call.user(), BANK, bank.get("bank_name").getAsString(), cardNo, bank.get("user_name").getAsString());
            return "实名认证成功";
        });
        s.route("api/user/relieve_bind_bank", call -> {
            JsonObject user = s.user(call.user());
            if (!user.has("bank")) {
                throw new ShopServer.ApiError(1, "尚未绑定银行卡");
            }
            user.remove("bank");
            user.addProperty("is_certification", 0);
            s.data.getAsJsonArray("withdraw_ways").remove(bankWay(call.user()));
            return "解绑成功";
        });
    }

    /** The user's objects of the data array with the type, newest first. */
    private List<JsonObject> typed(String array, int userId, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.owned(array, "user_id", userId)) {
            if (o.get("type").getAsInt() == type) {
                out.add(o);
            }
        }
        return out;
    }

    private List<JsonObject> records(int userId, int type) {
        return typed("wallet_records", userId, type);
    }

    private List<JsonObject> ways(int userId, int type) {
        return typed("withdraw_ways", userId, type);
    }

    private JsonElement bankWay(int userId) {
        List<JsonObject> bank = ways(userId, BANK);
        return bank.isEmpty() ? null : bank.get(0);
    }

    private JsonObject addWay(int userId, int type, String bankName, String account, String name) {
        JsonObject way = new JsonObject();
        way.addProperty("id", s.nextId("withdraw_ways"));
        way.addProperty("user_id", userId);
        way.addProperty("type", type);
        way.addProperty("bank_name", bankName);
        way.addProperty("account", account);
        way.addProperty("name", name);
        s.data.getAsJsonArray("withdraw_ways").add(way);
        return way;
    }
}
