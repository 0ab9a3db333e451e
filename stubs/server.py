# Stand-in for the app's backend (the real one can't be had here): a small working server for
# the /hsm/... API, the goods' images and a few help pages, with state kept in memory.
# Start from the repo root: python3 stubs/server.py  (http on 127.0.0.1:80, https on 127.0.0.1:443)
# Settings: HSM_MODE (default "normal"; "submit" is the app's review mode), HSM_VERSION (default "1.2").
import datetime
import hashlib
import json
import os
import re
import secrets
import ssl
import struct
import subprocess
import sys
import threading
import time
import urllib.parse
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = os.path.join(HERE, "data")
TLS = os.path.join(HERE, "tls")
LOG = os.path.join(HERE, "stub.log")
HOSTS = ["localhost", "www.appserver.example", "www.appbackend.example", "backend.example",
         "www.backend.example", "api.backend.example", "www.service-host.example",
         "www.api-host.example", "shop.example", "api.example", "www.shop-api.example"]
MODE = os.environ.get("HSM_MODE", "normal")
VERSION = os.environ.get("HSM_VERSION", "1.2")

PLATFORMS = {"淘宝": "tb", "京东": "jd", "拼多多": "pdd"}
LINK_TYPES = {"3": "淘宝", "2": "京东", "1": "拼多多"}
GOOD_FIELDS = ["good_id", "title", "mainPic", "imgs", "type", "shopType", "shopName", "shopLogo",
               "brandName", "brandId", "originalPrice", "actualPrice", "couponPrice", "fanli",
               "fanli2", "monthSales", "labels"]
ALIKE = 0.3  # title bigram Dice ratio from which two goods count as alike (see alike())


def load(name):
    with open(os.path.join(DATA, name), encoding="utf-8") as f:
        return json.load(f)


def say(*a):
    print(*a, flush=True)


# ---------------------------------------------------------------- time helpers
def day_time(offset, hms="12:00:00"):
    d = datetime.date.today() + datetime.timedelta(days=offset)
    h, m, s = (int(x) for x in hms.split(":"))
    return datetime.datetime(d.year, d.month, d.day, h, m, s)


def iso(dt):
    return dt.strftime("%Y-%m-%dT%H:%M:%S")


def money(x):
    return round(x + 0.0, 2)


# ---------------------------------------------------------------- goods
def id_key(gtype, gid):
    """Normalise a good id: 京东 ids are numbers (the app may send 1.00012043978E11)."""
    gid = str(gid).strip()
    if gtype == "京东":
        try:
            return str(int(float(gid)))
        except ValueError:
            return gid
    return gid


def norm_title(s):
    s = re.sub(r"[（(][^）)]*[）)]", "", s or "")  # bracketed aliases such as （MI）
    return re.sub(r"[^0-9a-z\u4e00-\u9fff]", "", s.lower())


def bigrams(s):
    s = norm_title(s)
    return {s[i:i + 2] for i in range(len(s) - 1)}


def alike(a, b):
    A, B = bigrams(a), bigrams(b)
    if not A or not B:
        return 0.0
    return 2 * len(A & B) / (len(A) + len(B))


def image_key(url):
    seg = urllib.parse.urlsplit(url).path.rstrip("/").rsplit("/", 1)[-1]
    return seg.split(".", 1)[0]


def public(good):
    return {k: good[k] for k in GOOD_FIELDS if k in good}


# ---------------------------------------------------------------- images (PNG, no PIL)
def png(width, height, rows):
    raw = b"".join(b"\x00" + bytes(r) for r in rows)

    def chunk(tag, data):
        return struct.pack(">I", len(data)) + tag + data + struct.pack(">I", zlib.crc32(tag + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))


def stripe_colours(key):
    h = hashlib.sha1(key.encode()).digest()
    dark = (20 + h[0] % 60, 20 + h[1] % 60, 20 + h[2] % 60)
    light = (200 + h[3] % 50, 200 + h[4] % 50, 200 + h[5] % 50)
    return dark, light


def stripe_row(key, byte):
    dark, light = stripe_colours(key)
    row = []
    for col in range(8):
        row += (light if byte >> (7 - col) & 1 else dark) * 50
    return row


def stripe_png(key, byte):
    row = stripe_row(key, byte)
    return png(400, 400, [row] * 400)


def placeholder_png():
    size, bg, fg = 64, (238, 238, 238), (251, 134, 36)
    rows = []
    for y in range(size):
        row = []
        for x in range(size):
            inside = (x - 31.5) ** 2 + (y - 31.5) ** 2 <= 22 ** 2
            row += fg if inside else bg
        rows.append(row)
    return png(size, size, rows)


def ahash(row_pixels):
    """The app's ImagePHash on one of our stripe images: 8x8 thumbnail (the image's rows are all
    alike, each thumbnail cell samples a 50-px column's centre), grey, RGB_565 round trip,
    signed-int mean, threshold, hex."""
    cells = []
    for c in range(8):
        r, g, b = row_pixels[3 * (25 + 50 * c):3 * (25 + 50 * c) + 3]
        grey = int(r * 0.3 + g * 0.59 + b * 0.11)
        r5, g6, b5 = grey >> 3, grey >> 2, grey >> 3
        rr, gg, bb = (r5 << 3) | (r5 >> 2), (g6 << 2) | (g6 >> 4), (b5 << 3) | (b5 >> 2)
        v = (0xFF000000 | rr << 16 | gg << 8 | bb) - (1 << 32)  # as a Java int
        cells.append(v)
    grid = cells * 8
    total = sum(grid)
    avg = int(total / 64)  # Java division truncates toward zero
    bits = "".join("1" if v >= avg else "0" for v in grid)
    return "".join("%x" % int(bits[i:i + 4], 2) for i in range(0, 64, 4))


def hash_diff(a, b):
    return sum(1 for x, y in zip(a, b) if x != y)


# ---------------------------------------------------------------- state
class Store:
    def __init__(self):
        gd = load("goods.json")
        self.stripes = {k: int(v, 16) for k, v in gd["images"].items()}
        self.goods = gd["goods"]
        self.by_id = {}
        for g in self.goods:
            if g["type"] not in PLATFORMS or not g.get("shopType"):
                raise SystemExit("bad good %r" % g.get("good_id"))
            if image_key(g["mainPic"]) not in self.stripes:
                raise SystemExit("no image pattern for %s" % g["mainPic"])
            self.by_id[(g["type"], id_key(g["type"], g["good_id"]))] = g
        self.check_images()
        self.prices = {}
        for h in load("prices.json")["histories"]:
            self.prices[(h["type"], id_key(h["type"], h["good_id"]))] = h["days"]
        self.tools = load("tools.json")["tools"]
        self.users = {}     # uid -> user dict
        self.phones = {}    # phone -> uid
        self.tokens = {}    # token -> uid
        self.keys = {}      # hsmKey -> uid
        self.login_codes = {}  # phone -> code
        self.bind_codes = {}   # uid -> code
        self.feedback = []
        for u in load("users.json")["users"]:
            user = self.new_user(u["phone"], u.get("status", 1))
            user["zfb_name"] = u.get("zfb_name", "")
            user["zfb_number"] = u.get("zfb_number", "")
            for w in u.get("withdrawals", []):
                user["withdrawals"].append({"monery": money(w["monery"]), "status": w["status"],
                                            "at": day_time(w["day"], w.get("at", "12:00:00"))})
        self.orders = load("orders.json")["orders"]
        self.png_cache = {}
        self.placeholder = placeholder_png()

    def check_images(self):
        hashes = {k: ahash(stripe_row(k, b)) for k, b in self.stripes.items()}
        for k, b in self.stripes.items():
            if b in (0, 255):
                raise SystemExit("image %s: all-dark/all-light pattern" % k)
        keys = sorted(hashes)
        for i, a in enumerate(keys):
            for b in keys[i + 1:]:
                if hash_diff(hashes[a], hashes[b]) <= 10:
                    raise SystemExit("images %s and %s hash alike" % (a, b))
        self.hashes = hashes

    def new_user(self, phone, status=1):
        uid = len(self.users) + 1
        user = {"uid": uid, "phone": phone, "status": status, "hsmKey": None, "zfb_name": "",
                "zfb_number": "", "withdrawals": [], "pdd_auth": False}
        self.users[uid] = user
        self.phones[phone] = uid
        return user

    def user_orders(self, user):
        out = []
        for o in self.orders:
            if o["phone"] == user["phone"]:
                out.append(dict(o, paid=day_time(o["paid_day"], o.get("paid_at", "12:00:00"))))
        out.sort(key=lambda o: o["paid"], reverse=True)
        return out

    def balance(self, user):
        settled = sum(o["rebate_monery"] for o in self.user_orders(user) if o["status"] == 4)
        out = sum(w["monery"] for w in user["withdrawals"] if w["status"] != 4)
        return money(settled - out)


def income(orders):
    today = datetime.date.today()
    this_month = (today.year, today.month)
    last = today.replace(day=1) - datetime.timedelta(days=1)
    last_month = (last.year, last.month)
    r = {"nowDayIncome": 0.0, "nowMonthIncome": 0.0, "lastMonthIncome": 0.0, "sumIncome": 0.0}
    for o in orders:
        if o["status"] == 3:
            continue
        v, d = o["rebate_monery"], o["paid"].date()
        r["sumIncome"] += v
        if d == today:
            r["nowDayIncome"] += v
        if (d.year, d.month) == this_month:
            r["nowMonthIncome"] += v
        if (d.year, d.month) == last_month:
            r["lastMonthIncome"] += v
    return {k: money(v) for k, v in r.items()}


def log(line):
    """A line for stubs/stub.log, which tests read."""
    with open(LOG, "a", encoding="utf-8") as f:
        f.write(line + "\n")


def sms(phone, code, what):
    say("SMS to %s: %s code %s" % (phone, what, code))
    log("SMS %s %s" % (phone, code))


def code4():
    return "%04d" % secrets.randbelow(10000)


def short_code(*parts, n=10):
    alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789"
    v = int.from_bytes(hashlib.sha256(":".join(map(str, parts)).encode()).digest(), "big")
    out = ""
    for _ in range(n):
        v, r = divmod(v, len(alphabet))
        out += alphabet[r]
    return out


PHONE_RE = re.compile(r"^1[3-9]\d{9}$")
CLOSED = {2: "该账户已被注销", 3: "该账户已被冻结，请联系客服"}  # account status -> why it may not log in
PAGES = {  # the app's help pages, opened in its WebViewActivity
    "help_yonghuxiyi.html": ("服务协议", "使用惠省喵即表示你同意本服务协议。"),
    "help_yingshi.html": ("隐私政策", "惠省喵只收集登录与返利结算所需的手机号和设备标识。"),
    "help_fanyong.html": ("返佣规则", "订单确认收货并结算后，返利计入可提现余额。"),
    "user_course.html": ("新手教程", "搜索商品、比价、领券购买，再到我的收益里查看返利。"),
    "contactus.html": ("联系客服", "请在意见反馈中留言，客服会尽快回复。"),
    "coupon.html": ("领券中心", "在首页搜索商品即可看到可领的优惠券。"),
}


class Fail(Exception):
    def __init__(self, msg, status="0002", http=200):
        super().__init__(msg)
        self.msg, self.status, self.http = msg, status, http


# ---------------------------------------------------------------- endpoints
class Api:
    def __init__(self, store):
        self.s = store
        self.lock = threading.Lock()
        self.routes = {
            "/hsm/user/iscaneluser/v1": self.iscaneluser,
            "/hsm/user/loginYzm/v1": self.login_yzm,
            "/hsm/user/login/v1": self.login,
            "/hsm/user/autoLogin/v1": self.auto_login,
            "/hsm/user/baseinfo/v1": self.baseinfo,
            "/hsm/user/profit/v1": self.profit,
            "/hsm/user/profitdetails/v1": self.profit_details,
            "/hsm/user/orders/v1": self.orders,
            "/hsm/user/caneluser/v1": self.cancel_user,
            "/hsm/bding/yzm/v1": self.bind_yzm,
            "/hsm/bding/zfb/v1": self.bind_zfb,
            "/hsm/bding/withdrawallist/v1": self.withdrawal_list,
            "/hsm/bding/withdrawal/v1": self.withdrawal,
            "/hsm/feedback/add/v1": self.feedback,
            "/hsm/other/version/v1": lambda r: VERSION,
            "/hsm/other/version/v2": lambda r: {"version": VERSION,
                                                "content": "惠省喵 %s 已发布，请更新后使用。" % VERSION},
            "/hsm/other/model/v1": lambda r: MODE,
            "/hsm/home/navigation/v1": self.navigation,
            "/hsm/home/selectedGoodList/v1": self.selected,
            "/hsm/good/soso/v1": self.soso,
            "/hsm/good/getHistoricalPrice/v1": self.history,
            "/hsm/good/getGriceComparisonList/v1": self.comparison,
            "/hsm/good/getLink/v1": self.get_link,
            "/hsm/home/clipboard/v1": self.clipboard,
        }

    # -- users
    def user(self, req):
        uid = self.s.tokens.get(req["token"])
        user = self.s.users.get(uid)
        if not user or user["status"] != 1:
            raise Fail("请先登录")
        return user

    def iscaneluser(self, req):
        uid = self.s.phones.get(req["form"].get("phone", "").strip())
        return self.s.users[uid]["status"] if uid else -1

    def check_phone(self, phone):
        if not PHONE_RE.match(phone):
            raise Fail("手机号格式不正确")
        uid = self.s.phones.get(phone)
        if uid and self.s.users[uid]["status"] in CLOSED:
            raise Fail(CLOSED[self.s.users[uid]["status"]])
        return uid

    def login_yzm(self, req):
        phone = req["form"].get("phone", "").strip()
        self.check_phone(phone)
        code = code4()
        self.s.login_codes[phone] = code
        sms(phone, code, "login")
        return None

    def login(self, req):
        f = req["form"]
        phone = f.get("phone", "").strip()
        if not phone:
            return self.key_login(f)
        uid = self.check_phone(phone)
        yzm = f.get("yzm", "").strip()
        if not yzm or self.s.login_codes.get(phone) != yzm:
            raise Fail("验证码错误")
        del self.s.login_codes[phone]
        user = self.s.users[uid] if uid else self.s.new_user(phone)
        user["status"] = 1
        if not user["hsmKey"]:
            user["hsmKey"] = secrets.token_hex(16)
            self.s.keys[user["hsmKey"]] = user["uid"]
        return {"token": self.new_token(user), "hsmKey": user["hsmKey"]}

    def key_login(self, f):
        user = self.s.users.get(self.s.keys.get(f.get("key", "").strip()))
        if not user:
            raise Fail("登录已失效，请重新登录")
        if user["status"] in CLOSED:
            raise Fail(CLOSED[user["status"]])
        return self.new_token(user)

    def new_token(self, user):
        token = secrets.token_hex(16)
        self.s.tokens[token] = user["uid"]
        return token

    def auto_login(self, req):
        return self.key_login(req["form"])

    def baseinfo(self, req):
        u = self.user(req)
        return {"phone": u["phone"], "zfb_name": u["zfb_name"], "zfb_number": u["zfb_number"],
                "amount": self.s.balance(u)}

    def profit(self, req):
        u = self.user(req)
        r = income(self.s.user_orders(u))
        return {"sumIncome": r["sumIncome"], "withdrawalIncome": self.s.balance(u),
                "nowDayIncome": r["nowDayIncome"], "nowMonthIncome": r["nowMonthIncome"],
                "lastMonthIncome": r["lastMonthIncome"]}

    def profit_details(self, req):
        orders = self.s.user_orders(self.user(req))
        return {p: income([o for o in orders if o["platform"] == p]) for p in ("tb", "jd", "pdd")}

    def orders(self, req):
        orders = self.s.user_orders(self.user(req))
        page = self.page(req)
        return [{"title": o["title"], "mainImg": o["mainImg"], "status": o["status"],
                 "rebate_monery": o["rebate_monery"], "tb_paid_time": iso(o["paid"])}
                for o in orders[(page - 1) * 10:page * 10]]

    def cancel_user(self, req):
        u = self.user(req)
        u["status"] = 2
        for t in [t for t, uid in self.s.tokens.items() if uid == u["uid"]]:
            del self.s.tokens[t]
        say("account %s cancelled" % u["phone"])
        return None

    def bind_yzm(self, req):
        u = self.user(req)
        code = code4()
        self.s.bind_codes[u["uid"]] = code
        sms(u["phone"], code, "alipay binding")
        return None

    def bind_zfb(self, req):
        u, f = self.user(req), req["form"]
        yzm = f.get("yzm", "").strip()
        name, number = f.get("zfb_name", "").strip(), f.get("zfb_number", "").strip()
        if not yzm or self.s.bind_codes.get(u["uid"]) != yzm:
            raise Fail("验证码错误", "0003")
        if not name or not number:
            raise Fail("支付宝姓名和账号不能为空", "0003")
        del self.s.bind_codes[u["uid"]]
        u["zfb_name"], u["zfb_number"] = name, number
        return None

    def withdrawal_list(self, req):
        u = self.user(req)
        ws = sorted(u["withdrawals"], key=lambda w: w["at"], reverse=True)
        return [{"monery": w["monery"], "createtime": iso(w["at"]), "status": w["status"]} for w in ws]

    def withdrawal(self, req):
        u = self.user(req)
        try:
            amount = money(float(req["form"].get("monery", "")))
        except ValueError:
            raise Fail("提现金额不正确", "0003")
        if not u["zfb_number"]:
            raise Fail("请先绑定支付宝", "0003")
        if amount < 1:
            raise Fail("提现金额必须大于等于1元", "0003")
        if amount > self.s.balance(u) + 1e-9:
            raise Fail("提现金额超过可提现余额", "0003")
        u["withdrawals"].append({"monery": amount, "status": 2, "at": datetime.datetime.now().replace(microsecond=0)})
        say("withdrawal %s: %.2f to %s" % (u["phone"], amount, u["zfb_number"]))
        return None

    def feedback(self, req):
        f = req["form"]
        text, contact = f.get("context", "").strip(), f.get("contact", "").strip()
        if not text:
            raise Fail("反馈内容不能为空")
        uid = self.s.tokens.get(req["token"])
        phone = self.s.users[uid]["phone"] if uid else "-"
        self.s.feedback.append({"phone": phone, "context": text, "contact": contact, "at": iso(datetime.datetime.now())})
        line = "FEEDBACK from %s (contact %s): %s" % (phone, contact or "-", text)
        say(line)
        log(line)
        return None

    # -- goods
    def navigation(self, req):
        keys = ["word", "icon", "tips", "goType", "url", "packageName", "appUri", "className", "tag"]
        return [{k: t.get(k, "") for k in keys} for t in self.s.tools]

    @staticmethod
    def page(req):
        try:
            return max(1, int(req["form"].get("pageId", "1")))
        except ValueError:
            return 1

    def selected(self, req):
        goods = sorted(self.s.goods, key=lambda g: -g["monthSales"])
        page = self.page(req)
        return [public(g) for g in goods[(page - 1) * 6:page * 6]]

    def soso(self, req):
        f = req["form"]
        gtype, word = f.get("type", "").strip(), f.get("soso", "").strip().lower()
        hits = [g for g in self.s.goods if g["type"] == gtype and word in g["title"].lower()]
        hits.sort(key=lambda g: -g["monthSales"])
        page = self.page(req)
        hits = hits[(page - 1) * 10:page * 10]
        if not hits:
            raise Fail("未搜索到结果")
        return [public(g) for g in hits]

    def find(self, link_type, gid):
        gtype = LINK_TYPES.get(str(link_type).strip())
        good = self.s.by_id.get((gtype, id_key(gtype, gid))) if gtype else None
        if not good:
            raise Fail("商品不存在")
        return good

    def history(self, req):
        f = req["form"]
        good = self.find(f.get("type", ""), f.get("goodId", ""))
        days = self.s.prices.get((good["type"], id_key(good["type"], good["good_id"])))
        if not days:
            raise Fail("暂无历史价格")
        pts = [{"time": int(day_time(d).timestamp() * 1000), "price": p} for d, p in days]
        return sorted(pts, key=lambda p: p["time"])

    def comparison(self, req):
        try:
            good = json.loads(req["body"].decode("utf-8"))
            title = good["title"]
        except (ValueError, KeyError, TypeError):
            raise Fail("参数错误")
        scored = [(alike(title, g["title"]), g) for g in self.s.goods]
        scored = [(s, g) for s, g in scored if s >= ALIKE]
        scored.sort(key=lambda sg: (-sg[0], sg[1]["actualPrice"]))
        lists = {p: [public(g) for s, g in scored if g["type"] == t] for t, p in PLATFORMS.items()}
        hot = []
        for t in PLATFORMS:
            same = [g for s, g in scored if g["type"] == t]
            if same:
                hot.append(min(same, key=lambda g: g["actualPrice"]))
        hot.sort(key=lambda g: g["actualPrice"])
        return {"hotGood": [public(g) for g in hot], "goodList": lists}

    def get_link(self, req):
        u, f = self.user(req), req["form"]
        ltype = f.get("type", "").strip()
        good = self.find(ltype, f.get("goodId", ""))
        gid, pid = id_key(good["type"], good["good_id"]), "mm_hsm_%d" % u["uid"]
        if ltype == "3":
            return {"couponClickUrl": "https://uland.taobao.com/coupon/edetail?itemId=%s&pid=%s" % (gid, pid),
                    "tpwd": "￥%s￥" % short_code("tb", gid, pid, n=11)}
        if ltype == "2":
            return {"clickURL": "https://item.jd.com/%s.html?pid=%s" % (gid, pid),
                    "shortURL": "https://u.jd.com/%s" % short_code("jd", gid, pid, n=7)}
        if not u["pdd_auth"]:
            return {"mobileUrl": "https://www.appbackend.example/hsm/other/pddauth?token=" + req["token"]}
        return {"shortURL": "https://p.pinduoduo.com/%s" % short_code("pdd", gid, pid, n=8)}

    def clipboard(self, req):
        text = req["form"].get("context", "").strip()
        pats = [("淘宝", r"(?:taobao|tmall)\.com/item\.htm\?(?:.*&)?id=(\d+)"),
                ("京东", r"jd\.com/(?:product/)?([\d.Ee+]+)\.html"),
                ("拼多多", r"yangkeduo\.com/goods\d*\.html\?(?:.*&)?goods_id=(\d+)")]
        for gtype, pat in pats:
            m = re.search(pat, text)
            if m:
                good = self.s.by_id.get((gtype, id_key(gtype, m.group(1))))
                if good:
                    return public(good)
        raise Fail("未识别到商品")

    # -- pages that are not JSON
    def pdd_auth(self, query):
        uid = self.s.tokens.get(query.get("token", ""))
        if uid is None:
            return 403, "拼多多授权", "授权失败：请先登录惠省喵。"
        self.s.users[uid]["pdd_auth"] = True
        say("pdd authorised for %s" % self.s.users[uid]["phone"])
        return 200, "拼多多授权", "授权成功，请返回惠省喵继续购买。"

    def image(self, path):
        key = image_key(path)
        byte = self.s.stripes.get(key)
        if byte is None:
            return self.s.placeholder
        if key not in self.s.png_cache:
            self.s.png_cache[key] = stripe_png(key, byte)
        return self.s.png_cache[key]


# ---------------------------------------------------------------- HTTP
class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    api = None

    def log_message(self, fmt, *args):
        pass

    def send(self, code, body, ctype):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def reply(self, status, msg, data, code=200):
        # Answers after a real network's latency: the app's screens set their reply handler just
        # after sending, so an instant answer could find it unset.
        time.sleep(0.05)
        body = json.dumps({"status": status, "msg": msg, "data": data}, ensure_ascii=False).encode("utf-8")
        self.send(code, body, "application/json; charset=utf-8")

    def html(self, code, title, text):
        body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>%s</title></head>"
                "<body><h1>%s</h1><p>%s</p></body></html>" % (title, title, text)).encode("utf-8")
        self.send(code, body, "text/html; charset=utf-8")

    def handle_any(self):
        url = urllib.parse.urlsplit(self.path)
        path = url.path
        n = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(n) if n else b""
        say("%s %s%s" % (self.command, self.headers.get("Host", "-"), path))
        if path.startswith("/hsm/"):
            log("REQ %s %s%s" % ("https" if self.server.tls else "http", self.headers.get("Host", "-"), path))
        form = {k: v[-1] for k, v in urllib.parse.parse_qs(url.query, keep_blank_values=True).items()}
        if "json" not in (self.headers.get("Content-Type") or ""):
            form.update({k: v[-1] for k, v in urllib.parse.parse_qs(body.decode("utf-8", "replace"),
                                                                   keep_blank_values=True).items()})
        api = self.api
        if path.startswith("/imgs/"):
            with api.lock:
                data = api.image(path)
            return self.send(200, data, "image/png")
        if path.startswith("/hsmh5/") and path.rsplit("/", 1)[-1] in PAGES:
            return self.html(200, *PAGES[path.rsplit("/", 1)[-1]])
        if path == "/hsm/other/pddauth":
            with api.lock:
                page = api.pdd_auth(form)
            return self.html(*page)
        fn = api.routes.get(path)
        if fn is None:
            return self.reply("0002", "接口不存在", None, 404)
        req = {"form": form, "body": body, "token": (self.headers.get("token") or "").strip()}
        try:
            with api.lock:
                data = fn(req)
        except Fail as e:
            return self.reply(e.status, e.msg, None, e.http)
        self.reply("0001", "成功", data)

    do_GET = do_POST = do_HEAD = handle_any


class Server(ThreadingHTTPServer):
    daemon_threads = True
    tls = None

    def finish_request(self, request, client_address):
        if self.tls:
            request.settimeout(30)
            request = self.tls.wrap_socket(request, server_side=True)
        super().finish_request(request, client_address)

    def handle_error(self, request, client_address):
        say("connection error from %s: %s" % (client_address[0], sys.exc_info()[1]))


def ensure_tls():
    cert, key, store = (os.path.join(TLS, n) for n in ("cert.pem", "key.pem", "truststore.p12"))
    os.makedirs(TLS, exist_ok=True)
    if not (os.path.exists(cert) and os.path.exists(key)):
        if os.path.exists(store):
            os.remove(store)
        san = ",".join(["DNS:" + h for h in HOSTS] + ["IP:127.0.0.1"])
        subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "3650",
                        "-subj", "/CN=hsm-stub", "-addext", "subjectAltName=" + san,
                        "-keyout", key, "-out", cert], check=True, capture_output=True)
        say("made %s" % cert)
    if not os.path.exists(store):
        subprocess.run(["keytool", "-importcert", "-noprompt", "-alias", "hsm-stub", "-storetype", "PKCS12",
                        "-storepass", "changeit", "-keystore", store, "-file", cert], check=True, capture_output=True)
        say("made %s" % store)
    ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    ctx.load_cert_chain(cert, key)
    return ctx


def main():
    tls = ensure_tls()
    Handler.api = Api(Store())
    servers = []
    for port, ctx in ((80, None), (443, tls)):
        try:
            srv = Server(("127.0.0.1", port), Handler)
        except OSError as e:
            raise SystemExit("cannot listen on 127.0.0.1:%d: %s" % (port, e))
        srv.tls = ctx
        servers.append(srv)
    threads = [threading.Thread(target=s.serve_forever, daemon=True) for s in servers]
    for t in threads:
        t.start()
    say("hsm stub up: http://127.0.0.1:80 and https://127.0.0.1:443 (mode %s, version %s, %d goods)"
        % (MODE, VERSION, len(Handler.api.s.goods)))
    try:
        while True:
            time.sleep(3600)
    except KeyboardInterrupt:
        pass
    finally:
        for s in servers:
            s.shutdown()


if __name__ == "__main__":
    main()
