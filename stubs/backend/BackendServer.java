// Stands in for the app's backend server: the JSON API under the app's dynamic domain
// (envelope {status, errorCode, token, data}), the SMS service (codes printed on the console),
// the file upload, the news pages and placeholder images. State is kept in memory; the
// catalogue comes from stubs/backend/seed.json (run from the project root).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Answers every HTTP request on one context, keeping all accounts, tokens, SMS codes, questions,
 * uploads and orders in memory; the catalogue read from the seed file at construction is also
 * edited in place, since sales counts are written back to it. handle serves generated PNGs under
 * img/ and uploaded bytes under files/, then gathers the query string plus a form or multipart
 * body into one parameter map. It renders the two HTML pages, or otherwise calls api while holding
 * this instance's lock, wrapping results in the status/errorCode/data envelope and turning a Fail
 * into its status and text. The static helpers (achieve, answer, audit, shares, asked) act on the
 * instance kept by start, so start must have run first.
 */
public final class BackendServer implements HttpHandler {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /** Profile fields worth 20 points when filled for the first time (the profile page's rows and avatar). */
    private static final List<String> PROFILE = Arrays.asList("name", "email", "horoscope", "isDiy", "school", "grade",
            "gender", "age", "gpa", "schoolCity", "province", "applyMajor", "interest", "chineseJiCiYuan", "description",
            "iconUrl");
    /** Fields the client may change through user/save. */
    private static final List<String> EDITABLE = new ArrayList<String>(PROFILE);
    static {
        EDITABLE.addAll(Arrays.asList("applyType", "degree"));
    }
    private static final String[] GOOD_FIELDS = {"id", "img_url", "name", "default_price", "default_point"};
    private static final String[] DETAIL_FIELDS = {"description", "slide", "detail", "price", "color", "capicity",
            "size", "default_point", "name", "salesCount"};
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Map<String, String> LAST_SMS = new ConcurrentHashMap<String, String>();
    private static BackendServer running;

    /** A registered user: the profile as the app reads it (UserInfo fields) plus server-side state. */
    private static final class Account {
        final JSONObject info = new JSONObject();
        String password;
        final Set<String> awarded = new HashSet<String>();
        int invites, shares, newsShares, orderShares;
        JSONArray tasks;
        final JSONArray orders = new JSONArray();
    }

    /** A refusal: status plus the text the user sees. */
    private static final class Fail extends RuntimeException {
        final String status;
        Fail(String status, String text) {
            super(text);
            this.status = status;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final String base;
    private final JSONObject seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> byMobile = new HashMap<String, Account>();
    private final Map<String, Account> byToken = new HashMap<String, Account>();
    private final Map<String, Account> byCode = new HashMap<String, Account>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final List<JSONObject> asked = new ArrayList<JSONObject>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<String, byte[]>();
    private int seq = 1000;

    private BackendServer(int port) throws IOException {
        base = "http://localhost:" + port + "/";
        String text = new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), UTF8);
        seed = JSON.parseObject(text.replace("{base}", base));
        for (Object o : seed.getJSONArray("news")) {
            JSONObject n = (JSONObject) o;
            n.put("url", base + "page/newspaperdetail?id=" + n.getString("id"));
        }
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the server on port, or returns the one already running in this JVM. */
    public static synchronized BackendServer start(int port) {
        if (running == null) {
            try {
                running = new BackendServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in cannot start on port " + port, e);
            }
        }
        return running;
    }

    public void stop() {
        synchronized (BackendServer.class) {
            server.stop(0);
            executor.shutdown();
            if (running == this) {
                running = null;
            }
        }
    }

    /** The last SMS code sent to mobile, or null. */
    public static String smsCode(String mobile) {
        return LAST_SMS.get(mobile);
    }

    /** Grants an achievement id ("1".."6") to a registered mobile, as the server's staff would. */
    public static synchronized void achieve(String mobile, String id) {
        synchronized (running) {
            running.grant(running.byMobile.get(mobile), id);
        }
    }

    /** Answers an asked question (matched by its text), so question/list shows it. */
    public static synchronized void answer(String question, String answer) {
        synchronized (running) {
            for (JSONObject q : running.asked) {
                if (q.getString("question").equals(question)) {
                    q.put("answer", answer);
                }
            }
        }
    }

    /**
     * Audits a submitted sub-task (by its d_id), as the server's staff would: auditStatus "1" when
     * passed, else "2". A pass completes the task and, the first time, adds the points the app
     * announced (base + ratio x score), as a task without audit does on submission.
     */
    public static synchronized void audit(String mobile, String dId, boolean passed) {
        synchronized (running) {
            Account a = running.byMobile.get(mobile);
            for (JSONObject t : list(a.tasks)) {
                for (JSONObject s : list(t.getJSONArray("my"))) {
                    if (dId.equals(s.getString("d_id"))) {
                        s.put("auditStatus", passed ? "1" : "2");
                        if (passed && !"1".equals(t.getString("isComplete"))) {
                            t.put("isComplete", "1");
                            addScore(a, (int) (t.getIntValue("base") + t.getFloatValue("ratio") * s.getFloatValue("score")));
                        }
                    }
                }
            }
        }
    }

    /** How many shares a registered mobile has reported through user/share. */
    public static synchronized int shares(String mobile) {
        synchronized (running) {
            return running.byMobile.get(mobile).shares;
        }
    }

    /** The stored record (question, contacts, userid) of an asked question as JSON text, or null. */
    public static synchronized String asked(String question) {
        synchronized (running) {
            for (JSONObject q : running.asked) {
                if (q.getString("question").equals(question)) {
                    return q.toJSONString();
                }
            }
        }
        return null;
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend stand-in listening on " + running.base);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            if (path.startsWith("files/")) {
                byte[] f = files.get(path.substring(6));
                send(ex, f == null ? 404 : 200, "image/jpeg", f == null ? new byte[0] : f);
                return;
            }
            Map<String, String> p = new HashMap<String, String>();
            Map<String, byte[]> parts = new HashMap<String, byte[]>();
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), p, parts);
            } else if (body.length > 0) {
                form(new String(body, UTF8), p);
            }
            if (path.equals("page/newspaperdetail") || path.equals("page/order")) {
                String html;
                synchronized (this) {
                    html = page(path, p.get("id"));
                }
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "<html><body>页面不存在</body></html>" : html).getBytes(UTF8));
                return;
            }
            JSONObject out;
            try {
                synchronized (this) {
                    out = api(path, p, parts);
                }
            } catch (Fail f) {
                out = new JSONObject();
                out.put("status", f.status);
                out.put("errorCode", f.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(out).getBytes(UTF8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", "{\"status\":\"0\",\"errorCode\":\"服务器错误\"}".getBytes(UTF8));
        }
    }

    private JSONObject api(String path, Map<String, String> p, Map<String, byte[]> parts) {
        if (path.equals("auth/sendsms")) {
            String m = mobile(p);
            String type = p.get("type");
            if ("register".equals(type) && byMobile.containsKey(m)) {
                throw fail("该手机号已注册");
            }
            if ("password".equals(type) && !byMobile.containsKey(m)) {
                throw fail("该手机号未注册");
            }
            if (!"register".equals(type) && !"password".equals(type)) {
                throw fail("参数错误");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(m, type + ":" + code);
            LAST_SMS.put(m, code);
            System.out.println("[SMS] to " + m + ": 验证码 " + code);
            return ok(null);
        }
        if (path.equals("auth/register") || path.equals("auth/resetpassword")) {
            boolean register = path.equals("auth/register");
            String m = mobile(p);
            Account a = byMobile.get(m);
            if (register && a != null) {
                throw fail("该手机号已注册");
            }
            if (!register && a == null) {
                throw fail("该手机号未注册");
            }
            if (!((register ? "register:" : "password:") + p.get("code")).equals(codes.get(m))) {
                throw fail("验证码错误");
            }
            if (empty(p.get("password"))) {
                throw fail("请填写密码");
            }
            codes.remove(m);
            if (register) {
                a = new Account();
                a.info.put("userid", String.valueOf(++seq));
                a.info.put("mobile", m);
                a.info.put("score", "0");
                a.info.put("achievement_id", new JSONArray());
                String own;
                do {
                    own = Integer.toString(60466176 + random.nextInt(1000000000), 36).toUpperCase();
                } while (byCode.containsKey(own));
                a.info.put("inviteeCode", own);
                a.tasks = JSON.parseArray(seed.getJSONArray("tasks").toJSONString());
                byMobile.put(m, a);
                byCode.put(own, a);
            }
            a.password = p.get("password");
            return signIn(a);
        }
        if (path.equals("auth/login")) {
            Account a = byMobile.get(p.get("mobile"));
            if (a == null || !a.password.equals(p.get("password"))) {
                throw fail("手机号或密码错误");
            }
            return signIn(a);
        }
        if (path.equals("user/getinfo")) {
            return ok(user(p).info);
        }
        if (path.equals("user/save")) {
            Account a = user(p);
            JSONObject in = JSON.parseObject(p.get("userInfo"));
            if (in == null) {
                throw fail("参数错误");
            }
            int points = 0;
            boolean questionnaire = empty(a.info.getString("applyType")) && !empty(in.getString("applyType"));
            for (String k : PROFILE) {
                if (!empty(in.getString(k)) && a.awarded.add(k)) {
                    points += 20;
                }
            }
            for (String k : EDITABLE) {
                if (in.containsKey(k)) {
                    a.info.put(k, in.get(k));
                }
            }
            // The questionnaire (apply type and four profile answers) is worth 300 as a whole.
            addScore(a, questionnaire ? 300 : points);
            return ok(a.info);
        }
        if (path.equals("user/invite")) {
            Account a = user(p);
            String code = p.get("inviterCode") == null ? "" : p.get("inviterCode").trim().toUpperCase();
            Account inviter = byCode.get(code);
            if (code.length() == 0) {
                throw fail("请填写邀请码");
            }
            if (!empty(a.info.getString("inviterCode"))) {
                throw fail("您已经填写过邀请码了");
            }
            if (inviter == null) {
                throw fail("邀请码不存在");
            }
            if (inviter == a) {
                throw fail("不能填写自己的邀请码");
            }
            a.info.put("inviterCode", code);
            addScore(a, 500);
            for (Account x : Arrays.asList(a, inviter)) {
                if (++x.invites >= 3) {
                    grant(x, "2");
                }
            }
            return ok("500");
        }
        if (path.equals("file/create")) {
            user(p);
            byte[] file = parts.get("file");
            if (file == null || file.length == 0) {
                throw fail("上传失败，请重试");
            }
            String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
            files.put(name, file);
            JSONObject r = new JSONObject();
            r.put("url", base + "files/" + name);
            return ok(r);
        }
        if (path.equals("user/share")) {
            Account a = user(p);
            a.shares++;
            a.newsShares++;
            shared(a);
            return ok(null);
        }
        if (path.equals("page/newspaper")) {
            String start = p.get("start");
            long before = empty(start) || "0".equals(start) ? Long.MAX_VALUE : Long.parseLong(start);
            int count = empty(p.get("count")) ? 10 : Integer.parseInt(p.get("count"));
            List<JSONObject> news = list(seed.getJSONArray("news"));
            Collections.sort(news, new Comparator<JSONObject>() {
                public int compare(JSONObject a, JSONObject b) {
                    return Long.valueOf(b.getString("createTime")).compareTo(Long.valueOf(a.getString("createTime")));
                }
            });
            JSONArray out = new JSONArray();
            for (JSONObject n : news) {
                if (Long.parseLong(n.getString("createTime")) < before && out.size() < count) {
                    out.add(n);
                }
            }
            return ok(out);
        }
        if (path.equals("task/list")) {
            // Guests (no token) see the seed's list; a user sees their own.
            return ok(empty(p.get("token")) ? seed.getJSONArray("tasks") : user(p).tasks);
        }
        if (path.equals("task/save")) {
            return ok(saveTasks(user(p), JSON.parseArray(p.get("task"))));
        }
        if (path.equals("school/list")) {
            String region = p.get("region") == null ? "" : p.get("region");
            JSONArray out = new JSONArray();
            for (JSONObject s : list(seed.getJSONArray("schools"))) {
                if (region.length() == 0 || region.equals(s.getString("region"))) {
                    out.add(pick(s, "id", "rank", "nameCh", "nameEn", "iconUrl"));
                }
            }
            return ok(out);
        }
        if (path.equals("school/detail")) {
            return ok(find(seed.getJSONArray("schools"), "id", p.get("id"), "学校不存在"));
        }
        if (path.equals("question/list")) {
            JSONArray out = new JSONArray();
            out.addAll(seed.getJSONArray("questions"));
            for (int i = asked.size() - 1; i >= 0; i--) {
                if (!empty(asked.get(i).getString("answer"))) {
                    out.add(pick(asked.get(i), "question", "answer"));
                }
            }
            return ok(out);
        }
        if (path.equals("question/save")) {
            Account a = user(p);
            if (empty(p.get("question")) || p.get("question").trim().length() == 0) {
                throw fail("请填写您的问题");
            }
            if (empty(p.get("tel")) && empty(p.get("email")) && empty(p.get("mobile"))) {
                throw fail("请至少选择一种联系方式");
            }
            JSONObject q = pick(new JSONObject(new HashMap<String, Object>(p)), "question", "tel", "email", "mobile");
            q.put("question", p.get("question").trim());
            q.put("userid", a.info.getString("userid"));
            q.put("id", String.valueOf(++seq));
            asked.add(q);
            return ok(q.getString("id"));
        }
        if (path.equals("market/index")) {
            return ok(seed.getJSONObject("market").getJSONObject("index"));
        }
        if (path.equals("market/category")) {
            return ok(seed.getJSONObject("market").getJSONArray("categories"));
        }
        if (path.equals("market/list")) {
            final boolean byPoint = !"popularity".equals(p.get("sortType"));
            List<JSONObject> goods = new ArrayList<JSONObject>();
            for (JSONObject g : list(seed.getJSONObject("market").getJSONArray("goods"))) {
                if (g.getString("categoryId").equals(p.get("categoryId"))) {
                    goods.add(g);
                }
            }
            Collections.sort(goods, new Comparator<JSONObject>() {
                public int compare(JSONObject a, JSONObject b) {
                    return byPoint ? a.getIntValue("default_point") - b.getIntValue("default_point")
                            : b.getIntValue("salesCount") - a.getIntValue("salesCount");
                }
            });
            JSONArray out = new JSONArray();
            for (JSONObject g : goods) {
                out.add(pick(g, GOOD_FIELDS));
            }
            return ok(out);
        }
        if (path.equals("market/item")) {
            JSONObject g = find(seed.getJSONObject("market").getJSONArray("goods"), "id", p.get("itemId"), "商品不存在");
            Account a = empty(p.get("token")) ? null : byToken.get(p.get("token"));
            JSONObject out = pick(g, DETAIL_FIELDS);
            JSONArray discounts = new JSONArray();
            for (JSONObject d : list(g.getJSONArray("discount"))) {
                JSONObject c = (JSONObject) d.clone();
                c.put("has", a != null && achieved(a, d.getString("achievement_id")) ? "1" : "0");
                discounts.add(c);
            }
            out.put("discount", discounts);
            return ok(out);
        }
        if (path.equals("market/createorder")) {
            return ok(createOrder(user(p), JSON.parseObject(p.get("data"))));
        }
        if (path.equals("market/share")) {
            Account a = user(p);
            find(a.orders, "id", p.get("id"), "订单不存在");
            a.shares++;
            a.orderShares++;
            shared(a);
            JSONObject r = new JSONObject();
            r.put("url", base + "page/order?id=" + p.get("id"));
            return ok(r);
        }
        if (path.equals("user/orderlist")) {
            JSONArray out = new JSONArray();
            List<Object> orders = user(p).orders;
            for (int i = orders.size() - 1; i >= 0; i--) {
                out.add(orders.get(i));
            }
            return ok(out);
        }
        throw new Fail("0", "接口不存在");
    }

    /** Stores the sent task list; the task the user just edited gets its last sub-task judged. */
    private JSONObject saveTasks(Account a, JSONArray sent) {
        if (sent == null) {
            throw fail("参数错误");
        }
        JSONObject result = new JSONObject();
        JSONObject target = null;
        boolean targetNew = false;
        for (JSONObject t : list(sent)) {
            JSONObject seedTask = find(seed.getJSONArray("tasks"), "t_id", t.getString("t_id"), "任务不存在");
            JSONObject old = find(a.tasks, "t_id", t.getString("t_id"), "任务不存在");
            if ("1".equals(t.getString("isDelete")) && "1".equals(seedTask.getString("isNeed"))) {
                throw fail("不能删除必做任务哦~");
            }
            for (String k : seedTask.keySet()) {
                if (!Arrays.asList("my", "isDelete", "hasEdited", "hasNewTask").contains(k)) {
                    t.put(k, k.equals("isComplete") ? old.get(k) : seedTask.get(k));
                }
            }
            if (t.getJSONArray("my") == null) {
                t.put("my", new JSONArray());
            }
            boolean added = false;
            for (JSONObject s : list(t.getJSONArray("my"))) {
                if (empty(s.getString("d_id"))) {
                    s.put("d_id", String.valueOf(++seq));
                    s.put("createTime", String.valueOf(System.currentTimeMillis()));
                    added = true;
                }
            }
            if (t.getIntValue("hasEdited") == 1 && (target == null || (added && !targetNew))) {
                target = t;
                targetNew = added;
            }
            t.put("hasEdited", 0);
            t.put("hasNewTask", false);
        }
        JSONObject old = target == null ? null : find(a.tasks, "t_id", target.getString("t_id"), "任务不存在");
        int point = 0;
        if (target != null && target.getJSONArray("my").size() > 0) {
            JSONArray my = target.getJSONArray("my");
            JSONObject last = my.getJSONObject(my.size() - 1);
            // A deletion leaves the remaining rows as they were; a submission is judged.
            if (targetNew || my.size() >= old.getJSONArray("my").size()) {
                last.put("auditStatus", "1".equals(target.getString("needAudit")) ? "0" : "1");
                if ("1".equals(last.getString("auditStatus")) && !"1".equals(old.getString("isComplete"))) {
                    point = target.getIntValue("point");
                    target.put("isComplete", "1");
                    addScore(a, point);
                }
            }
            result.put("d_id", last.getString("d_id"));
            result.put("auditStatus", last.getString("auditStatus"));
            if ("1".equals(target.getString("t_id")) && my.size() >= 6) {
                grant(a, "1");
            }
        }
        result.put("point", String.valueOf(point));
        a.tasks = sent;
        return result;
    }

    /** Checks each line against the goods and the user's discount and points, then records the order. */
    private JSONObject createOrder(Account a, JSONObject form) {
        if (form == null || form.getJSONArray("list") == null || form.getJSONArray("list").isEmpty()) {
            throw fail("购物车是空的");
        }
        int points = 0;
        BigDecimal money = BigDecimal.ZERO;
        JSONArray images = new JSONArray();
        List<JSONObject> lines = list(form.getJSONArray("list"));
        for (JSONObject line : lines) {
            JSONObject g = find(seed.getJSONObject("market").getJSONArray("goods"), "id", line.getString("id"), "商品不存在");
            int count = line.getIntValue("count");
            int discount = line.getIntValue("discount");
            int lowest = 100;
            for (JSONObject d : list(g.getJSONArray("discount"))) {
                if (achieved(a, d.getString("achievement_id"))) {
                    lowest = Math.min(lowest, d.getIntValue("number"));
                }
            }
            boolean matches = false;
            for (JSONObject pr : list(g.getJSONArray("price"))) {
                // The same arithmetic as the app's checkout.
                float price = count * Float.parseFloat(pr.getString("price")) / 100 * discount / 100;
                String yuan = new BigDecimal(price).setScale(2, RoundingMode.HALF_UP) + "";
                String point = String.valueOf(discount * (count * Integer.parseInt(pr.getString("point"))) / 100);
                matches |= yuan.equals(line.getString("price")) && point.equals(line.getString("point"));
            }
            String total = md5(line.getString("point") + "+" + line.getString("price") + "+" + line.getString("count"));
            if (count < 1 || discount < lowest || discount > 100 || !matches || !total.equals(line.getString("total"))) {
                throw fail("订单信息有误，请重新下单");
            }
            points += line.getIntValue("point");
            money = money.add(new BigDecimal(line.getString("price")));
            JSONObject img = new JSONObject();
            img.put("img_url", g.getString("img_url"));
            images.add(img);
        }
        if (points > a.info.getIntValue("score")) {
            throw fail("积分不足");
        }
        boolean due = money.signum() > 0;
        // No payment reaches this server: an order with money due stays unpaid and is not counted as sold.
        if (!due) {
            for (JSONObject line : lines) {
                JSONObject g = find(seed.getJSONObject("market").getJSONArray("goods"), "id", line.getString("id"), "商品不存在");
                g.put("salesCount", String.valueOf(g.getIntValue("salesCount") + line.getIntValue("count")));
            }
        }
        addScore(a, -points);
        JSONObject order = new JSONObject();
        order.put("id", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq));
        order.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        order.put("express_name", due ? "待支付" : "待发货");
        order.put("express_code", "");
        order.put("point", String.valueOf(points));
        // In hundredths, like the market prices: 15.99 yuan is "1599".
        order.put("price", money.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toString());
        order.put("list", images);
        order.put("address", form.getString("location") + " " + form.getString("address"));
        order.put("receiver", form.getString("name") + " " + form.getString("mobile"));
        a.orders.add(order);
        JSONObject pre = new JSONObject();
        pre.put("id", order.getString("id"));
        // Plain values of this stand-in: the app only hands them on to the pay stand-in.
        pre.put("appid", due ? "stand-in" : "");
        pre.put("partnerid", due ? "stand-in" : "");
        pre.put("prepayid", due ? "prepay-" + order.getString("id") : "");
        pre.put("package", due ? "pay" : "");
        pre.put("noncestr", due ? UUID.randomUUID().toString() : "");
        pre.put("timestamp", due ? String.valueOf(System.currentTimeMillis() / 1000) : "");
        pre.put("sign", due ? "unsigned" : "");
        return pre;
    }

    /** The news detail and order share pages, or null when the id is unknown. */
    private String page(String path, String id) {
        if (path.equals("page/newspaperdetail")) {
            for (JSONObject n : list(seed.getJSONArray("news"))) {
                if (n.getString("id").equals(id)) {
                    return "<html><head><meta charset=\"utf-8\"><title>" + n.getString("title") + "</title></head><body><h2>"
                            + n.getString("title") + "</h2><p>" + n.getString("createBy") + "</p><img src=\""
                            + n.getString("imgUrl") + "\" width=\"100%\"/><p>" + n.getString("abstracts") + "</p></body></html>";
                }
            }
        } else if (path.equals("page/order")) {
            for (Account a : byMobile.values()) {
                for (JSONObject o : list(a.orders)) {
                    if (o.getString("id").equals(id)) {
                        return "<html><head><meta charset=\"utf-8\"><title>齐活儿</title></head><body><h2>我在齐活儿用"
                                + o.getString("point") + "积分换了" + o.getJSONArray("list").size() + "件好物</h2></body></html>";
                    }
                }
            }
        }
        return null;
    }

    private JSONObject signIn(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, a);
        a.info.put("token", token);
        JSONObject r = ok(a.info);
        r.put("token", token);
        return r;
    }

    private Account user(Map<String, String> p) {
        Account a = empty(p.get("token")) ? null : byToken.get(p.get("token"));
        if (a == null) {
            throw new Fail("100", "登录已失效，请重新登录");
        }
        return a;
    }

    private static String mobile(Map<String, String> p) {
        String m = p.get("mobile");
        if (m == null || !m.matches("1\\d{10}")) {
            throw fail("请填写正确的手机号");
        }
        return m;
    }

    private static void addScore(Account a, int n) {
        a.info.put("score", String.valueOf(a.info.getIntValue("score") + n));
    }

    private static boolean achieved(Account a, String id) {
        return a.info.getJSONArray("achievement_id").contains(id);
    }

    private void grant(Account a, String id) {
        if (a != null && !achieved(a, id)) {
            a.info.getJSONArray("achievement_id").add(id);
        }
    }

    /** Show and Tell: five shares, at least one of news and one of an order. */
    private void shared(Account a) {
        if (a.shares >= 5 && a.newsShares > 0 && a.orderShares > 0) {
            grant(a, "5");
        }
    }

    private static JSONObject ok(Object data) {
        JSONObject r = new JSONObject();
        r.put("status", "1");
        r.put("errorCode", "");
        r.put("data", data);
        return r;
    }

    private static Fail fail(String text) {
        return new Fail("0", text);
    }

    private static boolean empty(String s) {
        return s == null || s.length() == 0;
    }

    private static List<JSONObject> list(JSONArray a) {
        List<JSONObject> r = new ArrayList<JSONObject>();
        for (int i = 0; a != null && i < a.size(); i++) {
            r.add(a.getJSONObject(i));
        }
        return r;
    }

    private static JSONObject find(JSONArray a, String key, String value, String missing) {
        for (JSONObject o : list(a)) {
            if (o.getString(key).equals(value)) {
                return o;
            }
        }
        throw fail(missing);
    }

    private static JSONObject pick(JSONObject o, String... keys) {
        JSONObject r = new JSONObject();
        for (String k : keys) {
            if (o.containsKey(k)) {
                r.put(k, o.get(k));
            }
        }
        return r;
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF8))) {
                b.append(String.format("%02x", x & 0xff));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A solid-colour placeholder PNG whose colour follows the name. */
    private byte[] png(String name) throws IOException {
        byte[] b = images.get(name);
        if (b == null) {
            BufferedImage img = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 96; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            b = out.toByteArray();
            images.put(name, b);
        }
        return b;
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (pair.length() > 0) {
                p.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
    }

    /** Splits a multipart body: text fields go to p and all parts (bytes) to parts, by name. */
    private static void multipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> parts) {
        byte[] sep = ("--" + boundary).getBytes(UTF8);
        int i = indexOf(body, sep, 0);
        while (i >= 0) {
            int next = indexOf(body, sep, i + sep.length);
            int head = indexOf(body, "\r\n\r\n".getBytes(UTF8), i + sep.length);
            if (next < 0 || head < 0 || head > next) {
                i = next;
                continue;
            }
            String headers = new String(body, i + sep.length, head - i - sep.length, UTF8);
            Matcher m = NAME.matcher(headers);
            int end = next >= 2 && body[next - 2] == '\r' && body[next - 1] == '\n' ? next - 2 : next;
            if (m.find()) {
                byte[] content = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, end));
                parts.put(m.group(1), content);
                if (!headers.contains("filename=")) {
                    p.put(m.group(1), new String(content, UTF8).trim());
                }
            }
            i = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
