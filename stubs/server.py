#!/usr/bin/env python3
"""Stand-in of the app's backend server, for local runs and tests (Python 3 standard library only).

python3 stubs/server.py [--port N] [--data FILE]   (--port 0 picks a free port; prints "listening on PORT")
POST / with the request JSON; "cid" picks the operation. Answers {"code","msg","data","extra"}.
GET /img/... answers a placeholder PNG, GET /apk/... a few bytes. Strings in the data that start
with /img/ or /apk/ (also inside JSON strings and ';' lists) get http://127.0.0.1:PORT in front.
Posted comments and feedback are kept in memory only.
"""
import argparse, json, os, re, struct, threading, time, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

NOMORE, MISSING, EMPTY, UNKNOWN, BAD = 7, 2, 3, 4, 1
LOCK = threading.Lock()
FEEDBACK = []
REC_KEYS = ("cate_id", "name", "icon", "art", "steps_count", "taste", "difficulty", "duration")


def png(w=64, h=64, rgb=(230, 150, 60)):
    def chunk(t, b):
        return struct.pack(">I", len(b)) + t + b + struct.pack(">I", zlib.crc32(t + b) & 0xffffffff)
    raw = (b"\0" + bytes(rgb) * w) * h
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


PNG = png()


def js(v):
    """Lists and objects kept in a String field go out as a JSON string."""
    return v if v is None or isinstance(v, str) else json.dumps(v, ensure_ascii=False, separators=(",", ":"))


class Store:
    def __init__(self, path):
        with open(path, encoding="utf-8") as f:
            d = json.load(f)
        self.d = d
        self.cates = [dict(c, steps=js(c.get("steps")), main_materials=js(c.get("main_materials")),
                           sub_materials=js(c.get("sub_materials"))) for c in d.get("cates", [])]
        self.news = d.get("news", [])
        self.apps = d.get("apps", [])
        self.comments = {k: {str(i): [self.comment(*c) if isinstance(c, list) else c for c in cs]
                             for i, cs in d.get(k, {}).items()} for k in ("cate_comments", "news_comments")}

    @staticmethod
    def comment(name, content, when):
        return {"name": name, "content": content, "create_time": when}

    def find(self, items, key, value):
        return next((x for x in items if x.get(key) == value), None)

    def extra(self, cid, key=""):
        return js(self.d.get("extras", {}).get("%s:%s" % (cid, key)))


def page(items, req, msg="没有更多数据"):
    off, size = max(int(req.get("offset") or 0), 0), int(req.get("size") or 10)
    part = items[off:off + max(size, 0)]
    return (0, "", part) if part else (NOMORE, msg, None)


def handle(st, req):
    """Returns (code, msg, data, extra)."""
    cid = int(req.get("cid") or 0)
    cate_id, news_id = (None if req.get(k) is None else int(req[k]) for k in ("cate_id", "news_id"))
    first = not int(req.get("offset") or 0)
    if cid == 1001:
        sort = int(req.get("sort") or 1)
        items = st.cates if sort != 2 else sorted(st.cates, key=lambda c: c.get("upate_time", ""), reverse=True)
        return page(items, req) + (st.extra(cid, sort),)
    if cid in (1002, 1003, 1004):
        if not st.find(st.cates, "cate_id", cate_id):
            return MISSING, "美食不存在", None, None
        if cid == 1002:
            return 0, "", st.find(st.cates, "cate_id", cate_id), st.extra(cid, cate_id)
        return comments(st, "cate_comments", cate_id, req, cid == 1004)
    if cid == 1005:
        return page(st.news, req) + (st.extra(cid),)
    if cid in (1006, 1007, 1008):
        item = st.find(st.news, "news_id", news_id)
        if not item:
            return MISSING, "资讯不存在", None, None
        if cid == 1006:
            return 0, "", item, st.extra(cid, news_id)
        return comments(st, "news_comments", news_id, req, cid == 1008)
    if cid == 1009:
        word = (req.get("keyword") or "").strip()
        if not word:
            return EMPTY, "请输入关键词", None, None
        hit = [c for c in st.cates if word in c.get("name", "")]
        apps = [] if hit else [a for a in st.apps if word in a.get("app_name", "")]
        code, msg, part = page(hit or apps, req, "没有找到相关内容" if first else "没有更多数据")
        if code:
            return code, msg, None, None
        like = [a for a in st.apps if a not in apps][:4] if first else []
        return 0, "", {"cate_list": part if hit else [], "app_list": part if apps else [], "like_app": like}, None
    if cid == 1010:
        return 0, "", [{"key_word": w} for w in st.d.get("hot_words", [])], None
    if cid == 1011:
        return 0, "", st.d.get("banner", []), st.extra(cid)
    if cid == 1012:
        recs = [st.find(st.cates, "cate_id", i) for i in st.d.get("recommend", [])]
        return page([{k: c.get(k) for k in REC_KEYS} for c in recs if c], req) + (None,)
    if cid == 1013:
        return page(st.apps, req) + (None,)
    if cid == 201:
        return 0, "", st.d.get("init"), None
    if cid == 202:
        if not (req.get("content") or "").strip():
            return EMPTY, "反馈内容不能为空", None, None
        with LOCK:
            FEEDBACK.append({"package_name": req.get("package_name"), "content": req["content"], "time": time.time()})
        return 0, "", None, None
    return UNKNOWN, "未知命令 %s" % cid, None, None


def comments(st, kind, key, req, post):
    with LOCK:
        lst = st.comments[kind].setdefault(str(key), [])
        if not post:
            return page(list(lst), req) + (None,)
        if not (req.get("content") or "").strip():
            return EMPTY, "评论内容不能为空", None, None
        lst.insert(0, st.comment("我", req["content"], time.strftime("%Y-%m-%d %H:%M")))
        return 0, "", None, None


def prefix(v, base):
    if isinstance(v, str):
        return re.sub(r'(^|[;"])/(img|apk)/', lambda m: m.group(1) + base + "/" + m.group(2) + "/", v)
    if isinstance(v, list):
        return [prefix(x, base) for x in v]
    if isinstance(v, dict):
        return {k: prefix(x, base) for k, x in v.items()}
    return v


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def send(self, status, body, ctype):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        p = self.path.split("?")[0]
        if p.startswith("/img/"):
            self.send(200, PNG, "image/png")
        elif p.startswith("/apk/"):
            self.send(200, b"PK\x03\x04stand-in apk", "application/vnd.android.package-archive")
        else:
            self.send(404, b"not found", "text/plain")

    def do_POST(self):
        if "chunked" in (self.headers.get("Transfer-Encoding") or "").lower():
            body = b""
            while True:
                n = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                body += self.rfile.read(n)
                self.rfile.readline()
                if not n:
                    break
        else:
            body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        if self.path.split("?")[0] != "/":
            return self.send(404, b"not found", "text/plain")
        try:
            req = json.loads(body.decode("utf-8") or "{}")
            code, msg, data, extra = handle(self.server.store, req if isinstance(req, dict) else {})
        except Exception as e:
            code, msg, data, extra = BAD, "请求有误: %s" % e, None, None
        out = {"code": code, "msg": msg, "data": prefix(data, "http://127.0.0.1:%d" % self.server.server_port),
               "extra": extra}
        self.send(200, json.dumps(out, ensure_ascii=False).encode("utf-8"), "application/json; charset=utf-8")

    def log_message(self, fmt, *args):
        pass


def main():
    ap = argparse.ArgumentParser(description="stand-in of the app's backend server")
    ap.add_argument("--port", type=int, default=8080)
    ap.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "server-data.json"))
    a = ap.parse_args()
    srv = ThreadingHTTPServer(("127.0.0.1", a.port), Handler)
    srv.daemon_threads = True
    srv.store = Store(a.data)
    print("listening on %d" % srv.server_port, flush=True)
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
