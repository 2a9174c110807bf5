#!/usr/bin/env python3
"""Stand-in for the outside servers Bririren IPTV talks to: the Xtream panel (player_api.php, xmltv.php),
its media paths (/live, /movie, /series, /timeshift), the chat service (chat/v1 and the chat/ws WebSocket),
the update host (player/update.json and the package zip) and the IP echo used by the proxy probe.

It answers from its own in-memory data and from each request (credentials, ids, times, Host header);
no reply is canned. Python 3 standard library only; Debian's ffmpeg makes the test clip once.
Usage: python3 server.py [--port 18080] [--host 127.0.0.1] [--cache /tmp/bririren-stubs/media]
"""
import argparse, base64, calendar, gzip, hashlib, io, json, os, re, secrets, struct, subprocess, sys, threading, time, zipfile, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit
from xml.sax.saxutils import escape, quoteattr

DAY = 86400
# ---- accounts: user -> (password, status, expiry offset from now in seconds, line id for chat) ----
ACCOUNTS = {
    "demo": ("demo", "Active", 365 * DAY, 1001),
    "demo2": ("demo2", "Active", 30 * DAY, 1002),
    "expired": ("expired", "Expired", -3 * DAY, 1003),
    "disabled": ("disabled", "Disabled", 200 * DAY, 1004),
    "banned": ("banned", "Banned", 200 * DAY, 1005),
}
STARTED = int(time.time())
LIVE_CATS = {1: "News", 2: "Sports", 3: "Entertainment"}
VOD_CATS = {10: "Action", 11: "Drama", 12: "Documentary"}
SERIES_CATS = {20: "Drama Series", 21: "Comedy Series"}
# stream_id, name, category, epg id, archive days (0: no archive)
CHANNELS = [(101, "Stub News 24", 1, "news24.stub", 3), (102, "World Report", 1, "worldreport.stub", 2),
            (201, "Sport One", 2, "sportone.stub", 7), (202, "Goal TV", 2, "goaltv.stub", 0),
            (301, "Family Fun", 3, "familyfun.stub", 3), (302, "Cinema Classic", 3, "cinemaclassic.stub", 5)]
SHOWS = {1: [("Morning Briefing", "Headlines and weather from around the world."), ("Market Watch", "Stocks, bonds and the day's trading."),
             ("Café Talk", "Conversation über alles with studio guests."), ("Night Desk", "The day in review.")],
         2: [("Match Day Live", "Full coverage of today's fixture."), ("Highlights", "Goals and saves of the week."),
             ("Training Ground", "Inside the squads."), ("Extra Time", "Analysis and interviews.")],
         3: [("Quiz Night", "Three teams, one trophy."), ("Kitchen Stories", "Home cooking, step by step."),
             ("Old Movie Hour", "A classic from the archive."), ("Late Show", "Music and talk.")]}
# stream_id, name, category, container, rating, year, genre
MOVIES = [(1001, "The Test Pattern", 10, "mp4", 7.4, 2021, "Action"), (1002, "Colour Bars", 10, "mkv", 6.1, 2019, "Action"),
          (1003, "Sine of the Times", 11, "mp4", 8.2, 2022, "Drama"), (1004, "Quiet Signal", 11, "mp4", 5.9, 2018, "Drama"),
          (1005, "Frames per Second", 12, "mkv", 7.0, 2020, "Documentary"), (1006, "The Long Buffer", 12, "mp4", 6.6, 2023, "Documentary")]
# series_id, name, category, seasons, episodes per season, rating, year, genre
SERIES = [(5001, "Loopback", 20, 2, 3, 8.0, 2020, "Drama"), (5002, "Packet Loss", 20, 1, 4, 7.1, 2022, "Drama"),
          (5003, "Null Pointer Comedy Hour", 21, 2, 2, 6.4, 2021, "Comedy")]
LIMITS = {"max_length": 500, "rate_limit_max": 5, "rate_limit_seconds": 10, "name_min_length": 2, "name_max_length": 24}
APP_ID, UPDATE_CODE, UPDATE_NAME = "cc.bririren.player", 34, "1.6.2"  # the app is versionCode 33 (UpdateRepository)
MEDIA = {}  # ts: clip, vts/mp4: film, segs: [(path, seconds)] of the clip, dur/film: their seconds
PKG = {}

def b64(s): return base64.b64encode(s.encode()).decode()
def ymd(t): return time.strftime("%Y-%m-%d %H:%M:%S", time.gmtime(t))

def account(user, password):
    """The user_info the panel sends for these credentials: auth 0 for unknown user or wrong password."""
    a = ACCOUNTS.get(user)
    if not a or a[0] != password:
        return {"auth": 0}
    return {"username": user, "password": password, "message": f"Welcome to the Bririren stub, {user}", "auth": 1,
            "status": a[1], "exp_date": str(STARTED + a[2]), "is_trial": "0", "active_cons": str(ACTIVE.get(user, 0)),
            "created_at": str(STARTED - 400 * DAY), "max_connections": "2", "allowed_output_formats": ["m3u8", "ts"]}

def active(user, password): return account(user, password).get("status") == "Active"

def programmes(ch, t0, t1):
    sid, name, cat, epg, days = ch
    for h in range(t0 // 3600, (t1 + 3599) // 3600):
        title, desc = SHOWS[cat][(h + sid) % len(SHOWS[cat])]
        yield {"id": h * 1000 + sid, "start": h * 3600, "stop": h * 3600 + 3600, "title": title,
               "desc": f"{desc} ({name}, {time.strftime('%H:%M', time.gmtime(h * 3600))} UTC)"}

def listing(ch, p, now, full):
    row = {"id": str(p["id"]), "epg_id": str(p["id"]), "title": b64(p["title"]), "lang": "en", "start": ymd(p["start"]),
           "end": ymd(p["stop"]), "description": b64(p["desc"]), "channel_id": ch[3],
           "start_timestamp": str(p["start"]), "stop_timestamp": str(p["stop"])}
    if full:
        row["now_playing"] = int(p["start"] <= now < p["stop"])
        row["has_archive"] = int(ch[4] > 0 and p["stop"] <= now and p["start"] >= now - ch[4] * DAY)
    return row

def img(host, kind, i): return f"http://{host}/img/{kind}/{i}.png"

def png(w, h, seed):
    """A small poster/logo: colour bands derived from the seed."""
    r, g, b = (seed * 67) % 200 + 40, (seed * 131) % 200 + 40, (seed * 29) % 200 + 40
    rows = []
    for y in range(h):
        k = 1.0 if (y * 8 // h) % 2 else 0.6
        row = bytes((int(r * k), int(g * k), int(b * k))) * w
        rows.append(b"\x00" + (row if y % (h // 4 or 1) else bytes(3 * w)))
    def chunk(t, d): return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(b"".join(rows))) + chunk(b"IEND", b""))

def xtream(host, q):
    u, p, action = q.get("username", ""), q.get("password", ""), q.get("action")
    info = account(u, p)
    if info["auth"] != 1: return {"user_info": info}
    if action is None or not active(u, p):
        hn, _, port = host.partition(":")
        return {"user_info": info, "server_info": {"url": hn, "port": port or "80", "https_port": "", "server_protocol": "http",
                "rtmp_port": "", "timezone": "UTC", "timestamp_now": int(time.time()), "time_now": ymd(time.time())}}
    now, cat = int(time.time()), q.get("category_id")
    cats = lambda d: [{"category_id": str(k), "category_name": v, "parent_id": 0} for k, v in d.items()]
    if action == "get_live_categories": return cats(LIVE_CATS)
    if action == "get_vod_categories": return cats(VOD_CATS)
    if action == "get_series_categories": return cats(SERIES_CATS)
    if action == "get_live_streams":
        return [{"num": n + 1, "name": c[1], "stream_type": "live", "stream_id": c[0], "stream_icon": img(host, "live", c[0]),
                 "epg_channel_id": c[3], "added": str(STARTED - 90 * DAY), "is_adult": 0, "category_id": str(c[2]),
                 "category_ids": [c[2]], "custom_sid": "", "tv_archive": int(c[4] > 0), "direct_source": "",
                 "tv_archive_duration": str(c[4])} for n, c in enumerate(CHANNELS) if cat in (None, str(c[2]))]
    if action == "get_vod_streams":
        return [{"num": n + 1, "name": m[1], "stream_type": "movie", "stream_id": m[0], "stream_icon": img(host, "movie", m[0]),
                 "rating": str(m[4]), "rating_5based": round(m[4] / 2, 1), "added": str(STARTED - (n + 1) * 5 * DAY),
                 "is_adult": 0, "category_id": str(m[2]), "category_ids": [m[2]], "container_extension": m[3],
                 "custom_sid": "", "direct_source": ""} for n, m in enumerate(MOVIES) if cat in (None, str(m[2]))]
    if action == "get_series":
        return [dict(series_base(host, s), num=n + 1, series_id=s[0], category_id=str(s[2]), category_ids=[s[2]],
                     last_modified=str(STARTED - (n + 1) * 3 * DAY)) for n, s in enumerate(SERIES) if cat in (None, str(s[2]))]
    if action == "get_vod_info":
        m = next((m for m in MOVIES if str(m[0]) == q.get("vod_id")), None)
        if not m: return {"info": [], "movie_data": []}
        d = int(MEDIA["film"])
        return {"info": {"name": m[1], "cover_big": img(host, "movie", m[0]), "movie_image": img(host, "movie", m[0]),
                         "release_date": f"{m[5]}-05-01", "episode_run_time": str(max(1, d // 60)), "youtube_trailer": "",
                         "director": "A. Director", "actors": "Jane Doe, John Roe", "cast": "Jane Doe, John Roe",
                         "description": f"{m[1]}: {m[6]} feature made of test signals.", "plot": f"{m[1]}: {m[6]} feature made of test signals.",
                         "genre": m[6], "country": "Nowhere", "duration_secs": d, "duration": time.strftime("%H:%M:%S", time.gmtime(d)),
                         "rating": str(m[4]), "backdrop_path": [img(host, "backdrop", m[0])], "tmdb_id": ""},
                "movie_data": {"stream_id": m[0], "name": m[1], "added": str(STARTED - 5 * DAY), "category_id": str(m[2]),
                               "container_extension": m[3], "custom_sid": "", "direct_source": ""}}
    if action == "get_series_info":
        s = next((s for s in SERIES if str(s[0]) == q.get("series_id")), None)
        if not s: return {"seasons": [], "info": [], "episodes": []}
        return {"seasons": [{"season_number": n, "name": f"Season {n}", "episode_count": s[4], "cover": img(host, "series", s[0])}
                            for n in range(1, s[3] + 1)], "info": series_base(host, s),
                "episodes": {str(n): [episode(host, s, n, e) for e in range(1, s[4] + 1)] for n in range(1, s[3] + 1)}}
    ch = next((c for c in CHANNELS if str(c[0]) == q.get("stream_id")), None)
    if action == "get_short_epg":
        if not ch: return {"epg_listings": []}
        limit = int(q.get("limit") or 4)
        return {"epg_listings": [listing(ch, p, now, False) for p in programmes(ch, now, now + limit * 3600)][:limit]}
    if action == "get_simple_data_table":
        return {"epg_listings": [listing(ch, p, now, True) for p in programmes(ch, now - 2 * DAY, now + DAY)] if ch else []}
    return []

def series_base(host, s):
    return {"name": s[1], "cover": img(host, "series", s[0]), "plot": f"{s[1]}: {s[3]} season(s) of stand-in {s[7].lower()}.",
            "cast": "Jane Doe, John Roe", "director": "A. Director", "genre": s[7], "releaseDate": f"{s[6]}-09-01",
            "rating": str(s[5]), "rating_5based": round(s[5] / 2, 1), "backdrop_path": [img(host, "backdrop", s[0])],
            "youtube_trailer": "", "episode_run_time": str(max(1, int(MEDIA["film"]) // 60))}

def episode_id(s, n, e): return (s[0] - 5000) * 10000 + n * 100 + e

def episode(host, s, n, e):
    d = int(MEDIA["film"])
    return {"id": str(episode_id(s, n, e)), "episode_num": e, "title": f"{s[1]} - S{n:02d}E{e:02d}", "container_extension": "mp4",
            "info": {"plot": f"Episode {e} of season {n}.", "movie_image": img(host, "episode", episode_id(s, n, e)), "duration_secs": d,
                     "duration": time.strftime("%H:%M:%S", time.gmtime(d)), "rating": str(s[5])},
            "custom_sid": "", "added": str(STARTED - (10 - e) * DAY), "season": n, "direct_source": ""}

def xmltv(host):
    now = int(time.time())
    out = ['<?xml version="1.0" encoding="UTF-8"?>\n<tv generator-info-name="bririren-stub">']
    for c in CHANNELS:
        out.append(f'<channel id={quoteattr(c[3])}><display-name>{escape(c[1])}</display-name><icon src={quoteattr(img(host, "live", c[0]))}/></channel>')
    stamp = lambda t: time.strftime("%Y%m%d%H%M%S +0000", time.gmtime(t))
    for c in CHANNELS:
        for p in programmes(c, now - 2 * DAY, now + DAY):
            out.append(f'<programme start="{stamp(p["start"])}" stop="{stamp(p["stop"])}" channel={quoteattr(c[3])}>'
                       f'<title lang="en">{escape(p["title"])}</title><desc lang="en">{escape(p["desc"])}</desc></programme>')
    return ("\n".join(out) + "\n</tv>\n").encode()

# ---- media ----
def prepare_media(cache):
    """Makes the media once with ffmpeg: a 20 s MPEG-TS clip, its HLS segments, and a 5 min film of the clip looped
    (as TS and as MP4) for movies and episodes, long enough for the app's resume rules (30 s in, 90 s before the end)."""
    os.makedirs(os.path.join(cache, "hls"), exist_ok=True)
    ts, vts, mp4, pl = (os.path.join(cache, n) for n in ("clip.ts", "film.ts", "film.mp4", "hls/index.m3u8"))
    ff = ["ffmpeg", "-nostdin", "-loglevel", "error", "-y"]
    if not os.path.exists(pl):
        subprocess.run(ff + ["-f", "lavfi", "-i", "testsrc2=size=640x360:rate=25", "-f", "lavfi", "-i", "sine=frequency=440:sample_rate=48000",
                             "-t", "20", "-c:v", "libx264", "-preset", "veryfast", "-crf", "28", "-bf", "0", "-pix_fmt", "yuv420p", "-g", "50", "-keyint_min", "50",
                             "-sc_threshold", "0", "-c:a", "aac", "-b:a", "96k", "-f", "mpegts", ts + ".tmp"], check=True)
        os.replace(ts + ".tmp", ts)
        subprocess.run(ff + ["-stream_loop", "14", "-i", ts, "-c", "copy", "-f", "mpegts", vts + ".tmp"], check=True)
        os.replace(vts + ".tmp", vts)
        subprocess.run(ff + ["-i", vts, "-c", "copy", "-movflags", "+faststart", "-f", "mp4", mp4 + ".tmp"], check=True)
        os.replace(mp4 + ".tmp", mp4)
        subprocess.run(ff + ["-i", ts, "-c", "copy", "-f", "hls", "-hls_time", "4", "-hls_playlist_type", "vod",
                             "-hls_segment_filename", os.path.join(cache, "hls/seg%d.ts"), pl + ".tmp.m3u8"], check=True)
        os.replace(pl + ".tmp.m3u8", pl)
    lines = open(pl).read().split("\n")
    segs = [(os.path.join(cache, "hls", lines[i + 1].strip()), float(l[8:].rstrip(",")))
            for i, l in enumerate(lines) if l.startswith("#EXTINF:")]
    cc = {}  # packets per PID in one loop of the segments, to run the continuity counters on over loops
    for d in (open(p, "rb").read() for p, _ in segs):
        for o in range(0, len(d), 188): k = (d[o + 1] & 0x1F) << 8 | d[o + 2]; cc[k] = cc.get(k, 0) + (d[o + 3] >> 4 & 1)
    MEDIA.update(ts=ts, vts=vts, mp4=mp4, segs=segs, dur=sum(d for _, d in segs), film=15 * sum(d for _, d in segs), cc=cc)

def hls_playlist(kind, seconds):
    """Live: a sliding window over the looped segments, positioned by the clock. Else a VOD list of `seconds`.
    Segment k is clip segment k % n with its timestamps moved on by k // n clips, so they run on as in one recording."""
    segs, n = MEDIA["segs"], len(MEDIA["segs"])
    top = max(d for _, d in segs)
    head = ["#EXTM3U", "#EXT-X-VERSION:3", f"#EXT-X-TARGETDURATION:{int(top + 0.999)}"]
    if kind == "live":
        loops, off = divmod(time.time(), MEDIA["dur"])
        i = 0
        while i < n - 1 and off >= segs[i][1]: off -= segs[i][1]; i += 1
        last = int(loops) * n + i
        ks = range(max(0, last - 4), last + 1)
        head += [f"#EXT-X-MEDIA-SEQUENCE:{ks[0]}"]
    else:
        ks, total = [], 0.0
        while total < seconds: total += segs[len(ks) % n][1]; ks.append(len(ks))
        head += ["#EXT-X-PLAYLIST-TYPE:VOD", "#EXT-X-MEDIA-SEQUENCE:0"]
    for k in ks:
        head += [f"#EXTINF:{segs[k % n][1]:.3f},", f"/hls/seg{k}.ts"]
    return "\n".join(head + ([] if kind == "live" else ["#EXT-X-ENDLIST"])) + "\n"

def shift_ts(data, loops):
    """MPEG-TS packets of the segments as in loop number `loops` of one recording: PCR, PTS and DTS moved on by that many
    clip lengths (wrapping at 33 bits, as in a stream), continuity counters by that many loops' packets."""
    ticks, b = loops * round(MEDIA["dur"] * 90000), bytearray(data)
    def stamp(i):  # a 5-byte PTS or DTS field
        t = ((b[i] >> 1 & 7) << 30 | b[i + 1] << 22 | b[i + 2] >> 1 << 15 | b[i + 3] << 7 | b[i + 4] >> 1) + ticks & 0x1FFFFFFFF
        b[i:i + 5] = bytes((b[i] & 0xF1 | t >> 29 & 0x0E, t >> 22 & 0xFF, t >> 14 & 0xFE | 1, t >> 7 & 0xFF, t << 1 & 0xFE | 1))
    for p in range(0, len(b) - 187, 188):
        q = p + 4
        b[p + 3] = b[p + 3] & 0xF0 | (b[p + 3] + loops * MEDIA["cc"].get((b[p + 1] & 0x1F) << 8 | b[p + 2], 0)) & 0x0F
        if b[p + 3] & 0x20:  # adaptation field, perhaps with a PCR
            if b[q] and b[q + 1] & 0x10:
                t = (int.from_bytes(b[q + 2:q + 7], "big") >> 7) + ticks & 0x1FFFFFFFF
                b[q + 2:q + 7] = (t << 7 | b[q + 6] & 0x7F).to_bytes(5, "big")
            q += 1 + b[q]
        if b[p + 1] & 0x40 and b[q:q + 3] == b"\0\0\1" and b[q + 7] & 0x80:  # a PES start with a PTS (and a DTS)
            stamp(q + 9)
            if b[q + 7] & 0x40: stamp(q + 14)
    return bytes(b)

class Looped:
    """`count` copies of the MPEG-TS files at `paths` read as one file, copy i as loop first + i of one recording
    (shift_ts). Handler.ranged reads it like an open file."""
    def __init__(self, paths, first, count):
        self.data, self.first, self.pos, self.copy = b"".join(open(p, "rb").read() for p in paths), first, 0, (None, b"")
        self.size = count * len(self.data)

    def __enter__(self): return self
    def __exit__(self, *exc): pass
    def seek(self, pos): self.pos = pos

    def read(self, n):
        i, o = divmod(self.pos, len(self.data))
        if self.copy[0] != i: self.copy = i, shift_ts(self.data, self.first + i)
        buf = self.copy[1][o:o + n]; self.pos += len(buf)
        return buf

ACTIVE, ACTIVE_LOCK = {}, threading.Lock()

# ---- chat ----
class ChatError(Exception):
    def __init__(self, code, message, status=400, retry_after=0):
        super().__init__(message); self.code, self.message, self.status, self.retry_after = code, message, status, retry_after

class Chat:
    def __init__(self):
        self.lock, self.tokens, self.names, self.chans, self.sent = threading.RLock(), {}, {}, {}, {}
        self.next_msg = self.next_event = 0

    def chan(self, key):
        return self.chans.setdefault(key, {"messages": [], "events": [], "sockets": set(), "polls": {}, "presence": None})

    def mint(self, user, password):
        info = account(user, password)
        if info["auth"] != 1: raise ChatError("unauthorized", "Wrong username or password", 401)
        if info["status"] == "Expired": raise ChatError("line_expired", "This line has expired", 403)
        if info["status"] != "Active": raise ChatError("line_disabled", "This line is disabled", 403)
        line, token, exp = ACCOUNTS[user][3], secrets.token_hex(16), int(time.time()) + 3600
        with self.lock: self.tokens[token] = (line, exp)
        return {"token": token, "expires_at": exp, "line_id": line, "identity": self.identity(line),
                "name_required": line not in self.names}

    def line(self, token):
        t = self.tokens.get(token or "")
        if not t: raise ChatError("invalid_token", "Unknown token", 401)
        if t[1] < time.time(): raise ChatError("token_expired", "Token expired", 401)
        return t[0]

    def identity(self, line):
        return {"display_name": self.names[line], "role": "user"} if line in self.names else None

    def claim(self, line, name):
        name = (name or "").strip()
        if not (LIMITS["name_min_length"] <= len(name) <= LIMITS["name_max_length"]) or not re.fullmatch(r"[\w .-]+", name):
            raise ChatError("name_invalid", "Names are 2-24 letters, digits, spaces, dots or dashes")
        with self.lock:
            if any(n.lower() == name.lower() and l != line for l, n in self.names.items()):
                raise ChatError("name_taken", "That name is taken", 409)
            self.names[line] = name
            frame = dict(type="identity", line_id=line, **self.identity(line))
            for key in list(self.chans): self.broadcast(key, frame); self.presence_changed(key)
        return self.identity(line)

    def presence(self, key):
        c, now = self.chan(key), time.time()
        c["polls"] = {s: v for s, v in c["polls"].items() if now - v[1] < 30}
        lines = sorted({ws.line for ws in c["sockets"]} | {v[0] for v in c["polls"].values()})
        return {"count": len(lines), "users": [{"line_id": l, "display_name": self.names.get(l, "")} for l in lines]}

    def channel(self, key):
        digits = re.sub(r"\D", "", key)
        title = next((c[1] for c in CHANNELS if str(c[0]) == digits), key)
        with self.lock:
            return {"channel_key": key, "title": title, "locked": False, "slow_mode": 0, "cursor": self.next_event, "presence": self.presence(key)}

    def publish(self, key, kind, payload):
        with self.lock:
            self.next_event += 1
            c = self.chan(key)
            c["events"] = c["events"][-499:] + [{"id": self.next_event, "type": kind, "payload": payload}]
            self.broadcast(key, dict(payload, type=kind, event_id=self.next_event))

    def broadcast(self, key, frame):
        for ws in list(self.chan(key)["sockets"]): ws.send_text(json.dumps(frame))

    def presence_changed(self, key):
        with self.lock:
            p = self.presence(key)
            if p != self.chan(key)["presence"]: self.chan(key)["presence"] = p; self.publish(key, "presence", p)

    def post(self, line, key, body):
        body, now = (body or "").strip(), time.time()
        with self.lock:
            if line not in self.names: raise ChatError("name_required", "Pick a display name first", 403)
            if not body: raise ChatError("body_required", "Message is empty")
            if len(body) > LIMITS["max_length"]: raise ChatError("body_too_long", "Message is too long")
            recent = [t for t in self.sent.get(line, []) if now - t < LIMITS["rate_limit_seconds"]]
            if len(recent) >= LIMITS["rate_limit_max"]:
                raise ChatError("rate_limited", "Slow down", 429, int(LIMITS["rate_limit_seconds"] - (now - recent[0])) + 1)
            self.sent[line] = recent + [now]
            self.next_msg += 1
            msg = {"id": self.next_msg, "channel_key": key, "line_id": line, "display_name": self.names[line], "role": "user",
                   "body": body, "created_at": int(now)}
            c = self.chan(key); c["messages"] = c["messages"][-999:] + [msg]
            self.publish(key, "message", msg)
        return msg

    def rest(self, method, parts, q, body, auth):
        """chat/v1/<parts...>: returns the `data` object or raises ChatError."""
        if parts == ["auth", "token"] and method == "POST": return self.mint(body.get("username", ""), body.get("password", ""))
        line = self.line(auth[7:] if auth.startswith("Bearer ") else "")
        if parts == ["me"] and method == "GET":
            return {"line_id": line, "identity": self.identity(line), "name_required": line not in self.names,
                    "name_locked": False, "mute": None, "limits": LIMITS}
        if parts == ["me", "display-name"] and method == "POST": return {"identity": self.claim(line, body.get("display_name"))}
        if len(parts) < 2 or parts[0] != "channels": raise ChatError("not_found", "No such endpoint", 404)
        key, rest = parts[1], parts[2:]
        with self.lock:
            if rest == [] and method == "GET": return self.channel(key)
            c = self.chan(key)
            if rest == ["messages"] and method == "GET":
                before, limit = int(q.get("before") or 0), max(1, min(int(q.get("limit") or 50), 200))
                msgs = [m for m in c["messages"] if not before or m["id"] < before][-limit:]
                return {"messages": msgs, "cursor": self.next_event}
            if rest == ["messages"] and method == "POST": return self.post(line, key, body.get("body"))
            if rest == ["events"] and method == "GET":
                if q.get("session_id"): c["polls"][q["session_id"]] = (line, time.time()); self.presence_changed(key)
                since = int(q.get("since") or 0)
                return {"cursor": self.next_event, "events": [e for e in c["events"] if e["id"] > since]}
            if rest == ["presence"] and method == "POST":
                sid = body.get("session_id") or secrets.token_hex(8)
                c["polls"][sid] = (line, time.time()); self.presence_changed(key)
                return {"session_id": sid, "presence": self.presence(key)}
            if rest == ["presence"] and method == "DELETE":
                c["polls"].pop(body.get("session_id", ""), None); self.presence_changed(key)
                return {"left": True, "presence": self.presence(key)}
        raise ChatError("not_found", "No such endpoint", 404)

CHAT = Chat()

class WebSocket:
    """RFC 6455 server side: unmasked text frames out, masked frames in."""
    def __init__(self, handler, line):
        self.h, self.line, self.lock = handler, line, threading.Lock()

    def send(self, op, data):
        n = len(data)
        head = struct.pack(">BB", 0x80 | op, n) if n < 126 else struct.pack(">BBH", 0x80 | op, 126, n) if n < 65536 else struct.pack(">BBQ", 0x80 | op, 127, n)
        with self.lock:
            try: self.h.wfile.write(head + data)
            except OSError: pass

    def send_text(self, text): self.send(1, text.encode())
    def close(self, code, reason=""): self.send(8, struct.pack(">H", code) + reason.encode())

    def read(self):
        """The next (opcode, payload) with fragments joined, or None when the peer is gone."""
        op, data = None, b""
        while True:
            hdr = self.h.rfile.read(2)
            if len(hdr) < 2: return None
            n = hdr[1] & 0x7F
            n = struct.unpack(">H", self.h.rfile.read(2))[0] if n == 126 else struct.unpack(">Q", self.h.rfile.read(8))[0] if n == 127 else n
            mask = self.h.rfile.read(4) if hdr[1] & 0x80 else b"\0\0\0\0"
            chunk = bytes(b ^ mask[i % 4] for i, b in enumerate(self.h.rfile.read(n)))
            if hdr[0] & 0x0F >= 8: return hdr[0] & 0x0F, chunk  # control frames are never fragmented
            op, data = op if op is not None else hdr[0] & 0x0F, data + chunk
            if hdr[0] & 0x80: return op, data

class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "BririrenStub/1.0"

    def log_message(self, fmt, *args): sys.stderr.write("%s %s\n" % (self.address_string(), fmt % args))

    def handle(self):
        try: super().handle()
        except (BrokenPipeError, ConnectionResetError): pass  # a player dropping a kept-alive connection

    def reply(self, code, body=b"", ctype="application/json", headers=()):
        if isinstance(body, (dict, list)): body = json.dumps(body).encode()
        elif isinstance(body, str): body = body.encode()
        self.send_response(code)
        for k, v in headers: self.send_header(k, v)
        if code != 304: self.send_header("Content-Type", ctype); self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        if code != 304 and self.command != "HEAD": self.wfile.write(body)

    def ranged(self, data=None, path=None, ctype="application/octet-stream"):
        """Whole body (200) or the asked byte range (206, Content-Range); 416 when it lies outside."""
        size = len(data) if data is not None else path.size if isinstance(path, Looped) else os.path.getsize(path)
        m = re.fullmatch(r"bytes=(\d*)-(\d*)", self.headers.get("Range", "").strip())
        start, end = 0, size - 1
        if m and (m[1] or m[2]):
            start, end = (int(m[1]), min(int(m[2] or size - 1), size - 1)) if m[1] else (max(0, size - int(m[2])), size - 1)
            if start >= size or start > end:
                return self.reply(416, headers=[("Content-Range", f"bytes */{size}")])
        self.send_response(206 if m else 200)
        self.send_header("Content-Type", ctype); self.send_header("Accept-Ranges", "bytes")
        self.send_header("Content-Length", str(end - start + 1))
        if m: self.send_header("Content-Range", f"bytes {start}-{end}/{size}")
        self.end_headers()
        if self.command == "HEAD": return
        if data is not None: return self.wfile.write(data[start:end + 1])
        with path if isinstance(path, Looped) else open(path, "rb") as f:
            f.seek(start); left = end - start + 1
            while left > 0:
                buf = f.read(min(65536, left))
                if not buf: break
                self.wfile.write(buf); left -= len(buf)

    def do_HEAD(self): self.do_GET()
    def do_POST(self): self.route()
    def do_DELETE(self): self.route()
    def do_GET(self): self.route()

    def route(self):
        url = urlsplit(self.path)
        parts = [unquote(p) for p in url.path.split("/") if p]
        q = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        host = self.headers.get("Host") or f"127.0.0.1:{self.server.server_port}"
        try:
            if parts == ["player_api.php"]: return self.reply(200, xtream(host, q))
            if parts == ["xmltv.php"]:
                if not active(q.get("username", ""), q.get("password", "")): return self.reply(403, b"", "text/plain")
                doc = xmltv(host)  # sent gzipped as a file, as many panels do; ?plain=1 for plain XML
                return self.reply(200, doc, "application/xml") if q.get("plain") else self.reply(200, gzip.compress(doc), "application/gzip")
            if parts[:1] in (["live"], ["movie"], ["series"], ["timeshift"]): return self.media(parts)
            if parts[:1] == ["hls"] and len(parts) == 2:
                i, n = int(re.sub(r"\D", "", parts[1]) or -1), len(MEDIA["segs"])
                return self.ranged(path=Looped([MEDIA["segs"][i % n][0]], i // n, 1), ctype="video/mp2t") if i >= 0 else self.reply(404)
            if parts[:1] == ["img"] and len(parts) == 3:
                i = int(re.sub(r"\D", "", parts[2]) or 0)
                return self.reply(200, png(128, 128, i) if parts[1] == "live" else png(200, 300, i), "image/png",
                                  [("Cache-Control", "max-age=86400")])
            if parts == ["ip"]:
                ip = self.client_address[0]
                return self.reply(200, {"ip": ip}) if q.get("format") == "json" else self.reply(200, ip, "text/plain")
            if parts == ["player", "update.json"]: return self.manifest(host)
            if parts == ["player", f"snwplayer-{UPDATE_CODE}.zip"]: return self.ranged(data=PKG["zip"], ctype="application/zip")
            if parts[:2] == ["chat", "ws"]: return self.websocket(q)
            if parts[:2] == ["chat", "v1"]:
                n = int(self.headers.get("Content-Length") or 0)
                raw = self.rfile.read(n) if n else b""
                try:
                    body = json.loads(raw) if raw.strip() else {}
                    return self.reply(200, {"data": CHAT.rest(self.command, parts[2:], q, body if isinstance(body, dict) else {},
                                                              self.headers.get("Authorization", ""))})
                except ChatError as e:
                    return self.reply(e.status, {"error": {"code": e.code, "message": e.message, "retry_after": e.retry_after, "status": e.status}})
                except ValueError:
                    return self.reply(400, {"error": {"code": "bad_request", "message": "Unreadable request", "status": 400}})
            self.reply(404, "not found\n", "text/plain")
        except (BrokenPipeError, ConnectionResetError):
            self.close_connection = True

    def media(self, parts):
        kind, name = parts[0], parts[-1]
        if len(parts) != (6 if kind == "timeshift" else 4): return self.reply(404, "", "text/plain")
        if not active(parts[1], parts[2]): return self.reply(401, "", "text/plain")
        sid, _, ext = name.partition(".")
        known = {"live": [c[0] for c in CHANNELS], "timeshift": [c[0] for c in CHANNELS], "movie": [m[0] for m in MOVIES],
                 "series": [episode_id(s, n, e) for s in SERIES for n in range(1, s[3] + 1) for e in range(1, s[4] + 1)]}[kind]
        if not sid.isdigit() or int(sid) not in known: return self.reply(404, "", "text/plain")
        seconds = MEDIA["film"]
        if kind == "timeshift":
            ch = next(c for c in CHANNELS if c[0] == int(sid))
            try: start = calendar.timegm(time.strptime(parts[4], "%Y-%m-%d:%H-%M"))
            except ValueError: return self.reply(400, "bad start time", "text/plain")
            if not parts[3].isdigit() or ch[4] == 0 or start < time.time() - ch[4] * DAY - 3600 or start > time.time():
                return self.reply(404, "outside the archive", "text/plain")
            seconds = int(parts[3]) * 60
        with ACTIVE_LOCK: ACTIVE[parts[1]] = ACTIVE.get(parts[1], 0) + 1
        try:
            if ext == "m3u8": return self.reply(200, hls_playlist(kind, seconds), "application/vnd.apple.mpegurl")
            if kind == "live": return self.endless()
            if kind == "timeshift" and ext == "ts":  # the archive as one recording of `seconds`, like its playlist
                return self.ranged(path=Looped([p for p, _ in MEDIA["segs"]], 0, int(-(-seconds // MEDIA["dur"]))), ctype="video/mp2t")
            return self.ranged(path=MEDIA["vts" if ext == "ts" else "mp4"], ctype="video/mp2t" if ext == "ts" else "video/mp4")
        finally:
            with ACTIVE_LOCK: ACTIVE[parts[1]] -= 1

    def endless(self):
        """A live MPEG-TS: ffmpeg loops the clip at real time (timestamps running on) until the client goes away."""
        self.send_response(200); self.send_header("Content-Type", "video/mp2t"); self.send_header("Connection", "close")
        self.end_headers(); self.close_connection = True
        if self.command == "HEAD": return
        ff = subprocess.Popen(["ffmpeg", "-nostdin", "-loglevel", "error", "-re", "-stream_loop", "-1", "-i", MEDIA["ts"],
                               "-c", "copy", "-f", "mpegts", "pipe:1"], stdout=subprocess.PIPE)
        try:
            while buf := ff.stdout.read1(65536): self.wfile.write(buf)
        finally:
            ff.kill(); ff.wait()

    def manifest(self, host):
        w = {"versionCode": UPDATE_CODE, "versionName": UPDATE_NAME, "url": f"http://{host}/player/snwplayer-{UPDATE_CODE}.zip",
             "size": len(PKG["zip"]), "sha256": PKG["sha256"], "released": STARTED, "minSupported": self.server.min_supported,
             "blocked": [], "rollout": 100, "notes": [f"Stand-in build {UPDATE_NAME} from the stub server."], "notice": ""}
        body = json.dumps({"versionCode": UPDATE_CODE, "versionName": UPDATE_NAME, "released": STARTED, "notes": w["notes"],
                           "minSupported": self.server.min_supported, "rollout": 100, "windows": w}, indent=1).encode()
        etag = '"%s"' % hashlib.sha256(body).hexdigest()[:20]
        if etag in self.headers.get("If-None-Match", ""): return self.reply(304, headers=[("ETag", etag)])
        self.reply(200, body, "application/json", [("ETag", etag), ("Cache-Control", "no-cache")])

    def websocket(self, q):
        key = self.headers.get("Sec-WebSocket-Key")
        if not key or "websocket" not in self.headers.get("Upgrade", "").lower(): return self.reply(400, "WebSocket only\n", "text/plain")
        accept = base64.b64encode(hashlib.sha1((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").encode()).digest()).decode()
        self.send_response(101)
        for k, v in (("Upgrade", "websocket"), ("Connection", "Upgrade"), ("Sec-WebSocket-Accept", accept)): self.send_header(k, v)
        self.end_headers(); self.close_connection = True
        channel = q.get("channel", "")
        try: ws = WebSocket(self, CHAT.line(q.get("token")))
        except ChatError as e:  # token refused: close 4001 with the error code as reason (ChatSession.handleRejection)
            return WebSocket(self, 0).close(4001, e.code)
        if not channel: return ws.close(4001, "channel_required")
        with CHAT.lock:
            c = CHAT.chan(channel); c["sockets"].add(ws)
            ws.send_text(json.dumps({"type": "welcome", "cursor": CHAT.next_event, "history": c["messages"][-50:],
                                     "identity": CHAT.identity(ws.line), "limits": LIMITS, "mute": None, "channel": CHAT.channel(channel)}))
            CHAT.presence_changed(channel)
        try:
            while (frame := ws.read()) is not None:
                op, data = frame
                if op == 8: ws.close(1000); break
                if op == 9: ws.send(10, data); continue
                if op != 1: continue
                try:
                    msg = json.loads(data)
                    if msg.get("type") == "message": CHAT.post(ws.line, channel, msg.get("body"))
                except ChatError as e:
                    ws.send_text(json.dumps({"type": "error", "code": e.code, "message": e.message, "retry_after": e.retry_after}))
                except (ValueError, AttributeError):
                    ws.send_text(json.dumps({"type": "error", "code": "bad_request", "message": "Unreadable frame"}))
        except OSError:
            pass
        finally:
            with CHAT.lock: c["sockets"].discard(ws); CHAT.presence_changed(channel)

def build_package():
    """The Windows update zip as WindowsPackageUpdater checks it: snw-release.json and the launcher at the root."""
    buf = io.BytesIO()
    with zipfile.ZipFile(buf, "w", zipfile.ZIP_DEFLATED) as z:
        for name, data in (("snw-release.json", json.dumps({"app": APP_ID, "versionCode": UPDATE_CODE, "versionName": UPDATE_NAME})),
                           ("Bririren IPTV.exe", f"stand-in launcher {UPDATE_NAME} ({UPDATE_CODE}) built by stubs/server.py\n"),
                           ("README.txt", "Package made by the stub update server.\n")):
            z.writestr(zipfile.ZipInfo(name, (2024, 1, 1, 0, 0, 0)), data)
    PKG.update(zip=buf.getvalue(), sha256=hashlib.sha256(buf.getvalue()).hexdigest())

def main():
    ap = argparse.ArgumentParser(description="Stand-in for the servers Bririren IPTV calls.")
    ap.add_argument("--port", type=int, default=18080)
    ap.add_argument("--host", default="127.0.0.1")
    ap.add_argument("--cache", default="/tmp/bririren-stubs/media")
    ap.add_argument("--min-supported", type=int, default=0, help="manifest minSupported (above 33 forces the update)")
    a = ap.parse_args()
    prepare_media(a.cache)
    build_package()
    srv = ThreadingHTTPServer((a.host, a.port), Handler)
    srv.daemon_threads, srv.min_supported = True, a.min_supported
    print(f"stub server on http://{a.host}:{a.port} (clip {MEDIA['dur']:.1f}s, package sha256 {PKG['sha256']})", flush=True)
    srv.serve_forever()

if __name__ == "__main__":
    main()
