// Stands in for the app's API server (no such server is reachable here): its users, collections and VIP orders.
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.ApiServer.map;
import static server.ApiServer.now;

/**
 * Plain sign-in (an account name gives a user, created on first use with a few free uses and no membership), the
 * users' tokens, collected dubbers, and VIP orders. Billing is not reachable from here: an order stays unpaid; only
 * a test's own call (ApiServer.makeVip) marks one paid.
 */
final class Accounts {

    static final int FREE_USES = 3;
    private static final long DAY = 24L * 60 * 60 * 1000;

    static final class User {
        final long userId;
        final String account;
        final String token;
        final String headUrl;
        int vipGrade;
        long vipDueTime;
        int usingNum = FREE_USES;
        final Set<Integer> collected = new LinkedHashSet<>();
        final List<Order> orders = new ArrayList<>();

        User(long userId, String account, String token, String headUrl) {
            this.userId = userId;
            this.account = account;
            this.token = token;
            this.headUrl = headUrl;
        }

        /** A member until vipDueTime; the grade goes back to 0 once it has passed. */
        boolean isVip() {
            if (vipGrade > 0 && vipDueTime <= System.currentTimeMillis()) vipGrade = 0;
            return vipGrade > 0;
        }
    }

    static final class Order {
        final String orderId;
        final Catalogue.VipPackage vipPackage;
        final String payType;
        String payTime;

        Order(String orderId, Catalogue.VipPackage vipPackage, String payType) {
            this.orderId = orderId;
            this.vipPackage = vipPackage;
            this.payType = payType;
        }
    }

    private final Map<String, User> byAccount = new HashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<Long, User> byId = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Media media;
    private final Catalogue catalogue;
    private int orders;

    Accounts(Media media, Catalogue catalogue) {
        this.media = media;
        this.catalogue = catalogue;
    }

    User login(String account) {
        String name = account.trim();
        if (name.isEmpty() || name.length() > 32) throw new ApiServer.ApiError(400, "请输入1到32个字的账号");
        return byAccount.computeIfAbsent(name, key -> {
            byte[] token = new byte[16];
            random.nextBytes(token);
            long userId = 10001 + byAccount.size();
            User user = new User(userId, key, HexFormat.of().formatHex(token),
                    media.image("media/avatar/" + userId + ".png", key));
            byToken.put(user.token, user);
            byId.put(user.userId, user);
            return user;
        });
    }

    /** The user of a token, or null. */
    User byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    Map<String, Object> bean(User user) {
        user.isVip();
        return map("userId", user.userId, "nickName", "用户" + user.userId, "headUrl", user.headUrl,
                "vipGrade", user.vipGrade, "vipDueTime", user.vipDueTime, "usingNum", user.usingNum,
                "token", user.token);
    }

    /** A dubbing by a plain user takes one free use; none left is 403. */
    void useFreeUse(User user) {
        if (user.isVip()) return;
        if (user.usingNum <= 0) throw new ApiServer.ApiError(403, "您的免费次数已用尽，开通会员后可继续使用");
        user.usingNum--;
    }

    Map<String, Object> toggleCollect(User user, int dubberId) {
        catalogue.dubber(dubberId);
        if (!user.collected.remove(dubberId)) user.collected.add(dubberId);
        return collectStatus(user, dubberId);
    }

    Map<String, Object> collectStatus(User user, int dubberId) {
        catalogue.dubber(dubberId);
        return map("isCollect", user.collected.contains(dubberId));
    }

    /** An order for a package; billing is not reachable from here, so it is answered unpaid. */
    Map<String, Object> payOrder(User user, int packageId, String payType) {
        Catalogue.VipPackage vipPackage = catalogue.vipPackage(packageId);
        if (!payType.equals("wechat") && !payType.equals("alipay")) throw new ApiServer.ApiError(400, "不支持的支付方式");
        return map("orderId", order(user, vipPackage, payType).orderId, "paid", false);
    }

    private Order order(User user, Catalogue.VipPackage vipPackage, String payType) {
        Order order = new Order(String.format("VO%d%04d", System.currentTimeMillis(), ++orders), vipPackage, payType);
        user.orders.add(order);
        return order;
    }

    List<Map<String, Object>> purchases(User user, String userId) {
        if (!userId.equals(String.valueOf(user.userId))) throw new ApiServer.ApiError(403, "只能查看自己的购买记录");
        List<Map<String, Object>> purchases = new ArrayList<>();
        for (Order order : user.orders) {
            if (order.payTime != null) {
                purchases.add(map("orderId", order.orderId, "desc", order.vipPackage.desc,
                        "actualPrice", order.vipPackage.actualPrice, "payTime", order.payTime));
            }
        }
        return purchases;
    }

    /** Marks the user's latest unpaid order paid (an order for the first package when there is none). */
    void makeVip(long userId) {
        User user = byId.get(userId);
        if (user == null) throw new IllegalArgumentException("no user " + userId);
        Order order = null;
        for (Order each : user.orders) if (each.payTime == null) order = each;
        if (order == null) order = order(user, catalogue.firstVipPackage(), "wechat");
        order.payTime = now();
        long now = System.currentTimeMillis();
        user.vipDueTime = Math.max(now, user.isVip() ? user.vipDueTime : now) + order.vipPackage.days * DAY;
        user.vipGrade = 1;
    }
}
