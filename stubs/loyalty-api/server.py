#!/usr/bin/env python3
"""Stand-in for the loyalty API server, which cannot be had here (Python 3 standard library only).

It serves the calls the app makes, with real behaviour:
  * brand catalogue (FidallApi):  GET /v7/cards?updated_at=&limit=&offset=&country_code=
    brands of brands.json (or --brands FILE) sold in that country and updated after updated_at,
    ordered by update date, one page of `limit` from `offset`: {"cards": [...], "total": N}.
  * loyalty card sync (IUserDataApi), per wallet (the HCETechnicalId request header):
    GET    /loyalty_card        every card of the wallet, deleted ones included (is_deleted), without
                                their base64 images
    POST   /loyalty_card        stores a new card, gives it a remote_id, answers the stored card
    PATCH  /loyalty_card        replaces the stored card that has the body's remote_id
    GET    /loyalty_card/<id>   one card, with its base64 image
    DELETE /loyalty_card/<id>   marks the card deleted, so the wallet's other devices drop it
Cards are kept in memory while the server runs.

Start: python3 stubs/loyalty-api/server.py [--host 127.0.0.1] [--port 8765] [--brands FILE]
--port 0 takes a free port. The first line printed is "listening on http://HOST:PORT/".
"""
import argparse
import json
import os
import threading
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

# Fields of a loyalty card as the app's Gson sends and reads them, with the value a missing one takes.
CARD_FIELDS = {
    "brand": None,
    "code": None,
    "createdAt": 0,
    "note": None,
    "is_custom": False,
    "order_value": -1,
    "remote_id": None,
    "image_b64": None,
    "sync_status": "REMOTELY_SAVED",
    "is_deleted": False,
    "image_path": None,
    "horizontalBarcode": False,
}
ANONYMOUS_WALLET = ""


class BadRequest(Exception):
    pass


class Store:
    """Brand catalogue and the cards of each wallet."""

    def __init__(self, brands):
        self.brands = brands
        self.cards = {}  # wallet id -> {remote_id: card}
        self.lock = threading.Lock()

    def brand_page(self, query):
        try:
            updated_at = query["updated_at"][0]
            limit = int(query["limit"][0])
            offset = int(query["offset"][0])
            country = query["country_code"][0].upper()
        except (KeyError, IndexError, ValueError):
            raise BadRequest("updated_at, limit, offset and country_code are required")
        if limit < 0 or offset < 0:
            raise BadRequest("limit and offset must not be negative")
        found = [b for b in self.brands
                 if any(c.get("code", "").upper() == country for c in b.get("countries", []))
                 and b.get("updated_at", "") > updated_at]
        found.sort(key=lambda b: (b.get("updated_at", ""), b.get("legacy_id") or 0))
        return {"cards": found[offset:offset + limit], "total": len(found), "limit": limit, "offset": offset}

    @staticmethod
    def _card_from(body):
        if not isinstance(body, dict):
            raise BadRequest("a loyalty card object is expected")
        if not isinstance(body.get("code"), str) or not body["code"]:
            raise BadRequest("code is required")
        if not isinstance(body.get("brand"), int) or isinstance(body.get("brand"), bool):
            raise BadRequest("brand must be an integer")
        card = {k: body.get(k, default) for k, default in CARD_FIELDS.items()}
        for k, default in CARD_FIELDS.items():
            if card[k] is None and default is not None:
                card[k] = default
        # Only the fields above are kept: the device's local row id is dropped, and so is its
        # local image file path.
        card["image_path"] = None
        card["sync_status"] = "REMOTELY_SAVED"
        return card

    def add(self, wallet, body):
        card = self._card_from(body)
        with self.lock:
            card["remote_id"] = uuid.uuid4().hex
            self.cards.setdefault(wallet, {})[card["remote_id"]] = card
            return dict(card)

    def update(self, wallet, body):
        card = self._card_from(body)
        with self.lock:
            cards = self.cards.get(wallet, {})
            if card["remote_id"] not in cards:
                return None
            # The app uploads a custom card's picture once and sends null afterwards: keep it.
            if card["image_b64"] is None:
                card["image_b64"] = cards[card["remote_id"]]["image_b64"]
            cards[card["remote_id"]] = card
            return dict(card)

    def get(self, wallet, remote_id):
        with self.lock:
            card = self.cards.get(wallet, {}).get(remote_id)
            return dict(card) if card else None

    def all(self, wallet):
        with self.lock:
            return [dict(c, image_b64=None) for c in self.cards.get(wallet, {}).values()]

    def delete(self, wallet, remote_id):
        with self.lock:
            card = self.cards.get(wallet, {}).get(remote_id)
            if card is None or card["is_deleted"]:
                return False
            card["is_deleted"] = True
            return True


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    store = None

    def _wallet(self):
        return self.headers.get("HCETechnicalId", ANONYMOUS_WALLET)

    def _body(self):
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length else b""
        try:
            return json.loads(raw.decode("utf-8")) if raw else None
        except ValueError:
            raise BadRequest("the body is not JSON")

    def _send(self, status, payload=None):
        data = b"" if payload is None else json.dumps(payload).encode("utf-8")
        self.send_response(status)
        if payload is not None:
            self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def _route(self, method):
        url = urlsplit(self.path)
        parts = [p for p in url.path.split("/") if p]
        try:
            if parts == ["v7", "cards"] and method == "GET":
                return self._send(200, self.store.brand_page(parse_qs(url.query)))
            if parts == ["loyalty_card"]:
                if method == "GET":
                    return self._send(200, self.store.all(self._wallet()))
                if method == "POST":
                    return self._send(201, self.store.add(self._wallet(), self._body()))
                if method == "PATCH":
                    card = self.store.update(self._wallet(), self._body())
                    return self._send(200, card) if card else self._send(404, {"error": "unknown remote_id"})
            if len(parts) == 2 and parts[0] == "loyalty_card":
                if method == "GET":
                    card = self.store.get(self._wallet(), parts[1])
                    return self._send(200, card) if card else self._send(404, {"error": "unknown remote_id"})
                if method == "DELETE":
                    return self._send(204) if self.store.delete(self._wallet(), parts[1]) \
                        else self._send(404, {"error": "unknown remote_id"})
            return self._send(404, {"error": "no such route"})
        except BadRequest as e:
            return self._send(400, {"error": str(e)})

    def do_GET(self):
        self._route("GET")

    def do_POST(self):
        self._route("POST")

    def do_PATCH(self):
        self._route("PATCH")

    def do_DELETE(self):
        self._route("DELETE")

    def log_message(self, fmt, *args):
        pass


def main():
    parser = argparse.ArgumentParser(description="Stand-in loyalty API server")
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--port", type=int, default=8765)
    parser.add_argument("--brands", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "brands.json"))
    args = parser.parse_args()
    with open(args.brands, encoding="utf-8") as f:
        Handler.store = Store(json.load(f)["cards"])
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    print("listening on http://%s:%d/" % (args.host, server.server_address[1]), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
