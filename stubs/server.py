#!/usr/bin/env python3
"""Stand-in for the app's PHP server, which cannot be had here.

Answers the paths that the app calls under app_sotuv/ and dokonlar_sotuv/ on port 80 of this
machine, computing each answer from the request and data.json beside this file. The hosts file
beside it (given to the JVM) points the app's host names here. Every user has holati "0".
Run: python3 stubs/server.py
"""
import json
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"), encoding="utf-8") as f:
    DATA = json.load(f)


def by_key(rows, key):
    return {row[key]: row for row in rows}


def offer(narx):
    tovar = by_key(DATA["tovarlar"], "spr_kodi")[narx["spr_kodi"]]
    optom = by_key(DATA["optomlar"], "optom_id")[narx["optom_id"]]
    return {"spr_kodi": tovar["spr_kodi"], "Id": narx["Id"], "optom_id": optom["optom_id"],
            "optom_nomi": optom["optom_nomi"], "tovar_nomi": tovar["tovar_nomi"], "narxi": narx["narxi"],
            "srok": narx["srok"], "firmasi": tovar["firmasi"], "telefon": optom["telefon"], "vaqti": narx["vaqti"]}


def get_login(form):
    return DATA["users"]


def get_qidiruv(form):
    mal = form.get("mal", "").lower()
    return [{"spr_kodi": t["spr_kodi"], "tovar_nomi": t["tovar_nomi"]}
            for t in DATA["tovarlar"] if mal in t["tovar_nomi"].lower()]


def get_topilgan(form):
    optom_idlar = [i for i in form.get("optom_idlar", "").split(",") if i]
    rows = [offer(n) for n in DATA["narxlar"] if n["spr_kodi"] == form.get("mal")
            and (not optom_idlar or n["optom_id"] in optom_idlar)]
    return sorted(rows, key=lambda row: int(row["narxi"]))


def get_korzina(form):
    narxlar = by_key(DATA["narxlar"], "Id")
    rows = []
    for k in DATA["korzina"]:
        if k["user_id"] == form.get("user_id"):
            o = offer(narxlar[k["narx_id"]])
            rows.append({"Id": k["Id"], "tovar_id": o["spr_kodi"], "tovar_nomi": o["tovar_nomi"],
                         "optom_id": o["optom_id"], "optom_nomi": o["optom_nomi"], "firmasi": o["firmasi"],
                         "narxi": o["narxi"], "soni": k["soni"], "summa": str(int(o["narxi"]) * int(k["soni"])),
                         "srok": o["srok"], "tovar_vaqti": o["vaqti"], "buyurtma_vaqti": k["buyurtma_vaqti"],
                         "telefon": o["telefon"]})
    return rows


JSON_PATHS = {"get_login.php": get_login, "get_qidiruv.php": get_qidiruv,
              "get_topilgan.php": get_topilgan, "get_korzina.php": get_korzina}


class Handler(BaseHTTPRequestHandler):
    def answer(self, body, kind):
        data = body.encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", kind + "; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        self.do_POST()

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        form = {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode("utf-8")).items()}
        path = self.path.split("?")[0]
        name = path.rsplit("/", 1)[-1]
        if path.startswith("/apteka_price/app_sotuv/") and name in JSON_PATHS:
            self.answer(json.dumps(JSON_PATHS[name](form), ensure_ascii=False), "application/json")
        elif path == "/apteka_price/app_sotuv/gt_version.php":
            self.answer(DATA["version"], "text/plain")
        elif path == "/apteka_price/dokonlar_sotuv/info.php":
            items = "".join("<li>%s: %s</li>" % (o["optom_nomi"], o["telefon"]) for o in DATA["optomlar"])
            self.answer("<html><body><h3>Улгуржи фирмалар</h3><ul>%s</ul></body></html>" % items, "text/html")
        else:
            self.send_error(404)


if __name__ == "__main__":
    ThreadingHTTPServer(("localhost", 80), Handler).serve_forever()
