#!/usr/bin/env python3
"""Stand-in for the company's ERP web API: what the suggestion app is run against in its place.

The real ERP web API cannot be had here. This serves the 11 endpoints the app calls
from erp_data.json beside this file, keeps sessions in the
ERPSESSION cookie and stores suggestions in memory. Python 3 standard library only.
Start: python3 stubs/erp_api_stub.py <port>   (binds 127.0.0.1)
"""
import base64
import binascii
import json
import os
import secrets
import sys
import threading
from datetime import date, datetime
from http.cookies import SimpleCookie
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "erp_data.json"), encoding="utf-8") as f:
    DATA = json.load(f)
USERS = {u["UserCode"]: u for u in DATA["users"]}
SITES = {s["SiteCode"]: s for s in DATA["sites"]}
SESSIONS = {}     # token -> {"user": UserCode, "site": SiteCode or None, "period": PKId or None}
SUGGESTIONS = []  # stored suggestions, SugId = index + 1
LOCK = threading.Lock()
DATE_FMT = "%m/%d/%Y"
VIEW_KEYS = ["SugId", "SugNo", "SiteName", "SugDate", "InitiatorName", "InitiatorDeptName", "PQCDSM", "Concerns",
             "OtherConcern", "MySug", "Remark", "LoginUserName", "SugStatus", "FinalMySug", "FinalOtherConcern",
             "FinalRemark", "Details"]


class ApiError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status, self.message = status, message


def envelope(success, message, data):
    return {"Success": success, "Message": message, "Data": data}


def text(body, key, required=False):
    value = body.get(key)
    if value is not None and not isinstance(value, str):
        raise ApiError(200, "%s must be a string" % key)
    if required and not (value or "").strip():
        raise ApiError(200, "%s is required" % key)
    return value or ""


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def do_GET(self):
        self.dispatch("GET")

    def do_POST(self):
        self.dispatch("POST")

    def dispatch(self, method):
        self.extra_headers = []
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        parts = urlsplit(self.path)
        at = parts.path.lower().find("/api/")
        route = ROUTES.get(parts.path[at + 5:].strip("/").lower()) if at >= 0 else None
        try:
            if route is None:
                raise ApiError(404, "No endpoint %s" % parts.path)
            if route[0] != method:
                raise ApiError(405, "Use %s for %s" % (route[0], parts.path))
            self.query = {k: v[0] for k, v in parse_qs(parts.query, keep_blank_values=True).items()}
            form = "x-www-form-urlencoded" in (self.headers.get("Content-Type") or "")
            self.form = {k: v[0] for k, v in parse_qs(raw.decode("utf-8", "replace") if form else "").items()}
            self.session = None
            if route[1] is not Handler.login:
                cookie = SimpleCookie(self.headers.get("Cookie") or "")
                token = cookie["ERPSESSION"].value if "ERPSESSION" in cookie else None
                self.session = SESSIONS.get(token)
                if self.session is None:
                    raise ApiError(401, "Not logged in")
                self.token = token
            self.body = None
            if method == "POST" and route[1] in (Handler.insert_suggestion, Handler.verify_suggestion):
                try:
                    self.body = json.loads(raw.decode("utf-8"))
                except (UnicodeDecodeError, ValueError):
                    raise ApiError(400, "Request body is not valid JSON")
                if not isinstance(self.body, dict):
                    raise ApiError(400, "Request body must be a JSON object")
            with LOCK:
                status, payload = 200, route[1](self)
        except ApiError as e:
            status, payload = e.status, ({"Message": e.message} if e.status != 200 else envelope(False, e.message, None))
        out = json.dumps(payload).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(out)))
        for name, value in self.extra_headers:
            self.send_header(name, value)
        self.end_headers()
        self.wfile.write(out)

    def param(self, name, kind=str, source=None):
        value = (self.query if source is None else source).get(name)
        if value is None or not value.strip():
            raise ApiError(400, "%s is required" % name)
        try:
            return kind(value.strip())
        except ValueError:
            raise ApiError(400, "%s must be an integer" % name)

    def user(self):
        return USERS[self.session["user"]]

    def user_site(self, code):
        if code not in SITES:
            raise ApiError(400, "Unknown site %s" % code)
        if code not in self.user()["Sites"]:
            raise ApiError(400, "Site %s is not allowed for user %s" % (code, self.user()["UserCode"]))
        return SITES[code]

    # --- LogIn ---
    def login(self):
        code, password = self.param("pstrUserCode"), self.param("pstrPassword", source=self.form)
        if "pstrDeviceId" not in self.query:
            raise ApiError(400, "pstrDeviceId is required")
        user = USERS.get(code.strip())
        if user is None or user["Password"] != password:
            raise ApiError(401, "Invalid user code or password")
        token = secrets.token_hex(16)
        SESSIONS[token] = {"user": user["UserCode"], "site": None, "period": None}
        self.extra_headers.append(("Set-Cookie", "ERPSESSION=%s; Path=/; HttpOnly" % token))
        return {k: user[k] for k in ("UserCode", "FirstName", "LastName", "UserDeptId", "UserDeptName")}

    def logout(self):
        SESSIONS.pop(self.token, None)
        self.extra_headers.append(("Set-Cookie", "ERPSESSION=; Path=/; Max-Age=0; HttpOnly"))
        return {"Message": "Logged out"}

    # --- SelectDate ---
    def select_site(self):
        return [{k: SITES[c][k] for k in ("SiteCode", "SiteName", "CoCode")} for c in self.user()["Sites"]]

    def select_control(self):
        return self.user_site(self.param("pstrSiteCode"))["Periods"]

    def select_date_ok(self):
        co, site = self.param("pstrCoCode"), self.user_site(self.param("pstrSiteCode"))
        pkid = self.param("pintPKId", int)
        if co != site["CoCode"]:
            raise ApiError(400, "Company code %s does not match site %s" % (co, site["SiteCode"]))
        if pkid not in [p["PKId"] for p in site["Periods"]]:
            raise ApiError(400, "Period %d does not belong to site %s" % (pkid, site["SiteCode"]))
        self.session.update(site=site["SiteCode"], period=pkid)
        return {"Message": "Selection saved"}

    def user_rights(self):
        return [{"AuthCode": c} for c in self.user()["Rights"].get(self.param("pstrModuleCode").upper(), [])]

    # --- SuggestionForm ---
    def concerns(self):
        code = self.param("siteCode")
        if code not in SITES:
            return envelope(False, "Unknown site %s" % code, None)
        found = SITES[code]["Concerns"]
        return envelope(True, "", found) if found else envelope(False, "No concerns found for site %s" % code, None)

    def insert_suggestion(self):
        b = self.body
        sug = {k: text(b, k) for k in ("FormType", "PQCDSM", "Remark", "VerifiedBy", "VerifiedDate", "LoginUserCode",
                                        "LoginUserName", "FinalMySug", "FinalOtherConcern", "FinalRemark", "DeviceId",
                                        "Image2Base64", "Image3Base64")}
        for k in ("InitiatorName", "InitiatorDeptName", "Concerns", "MySug"):
            sug[k] = text(b, k, required=True).strip()
        names = [n.strip() for n in sug["Concerns"].split(",")]
        sug["OtherConcern"] = text(b, "OtherConcern", required="Other" in names).strip()
        image = "".join(text(b, "Image1Base64").split())
        try:
            base64.b64decode(image, validate=True)
        except (binascii.Error, ValueError):
            raise ApiError(200, "Image1Base64 is not valid Base64")
        details = b.get("Details") or []
        if not isinstance(details, list) or not all(isinstance(d, dict) for d in details):
            raise ApiError(200, "Details must be a list of benefits")
        descs = [text(d, "BenefitDesc", required=True).strip() for d in details]
        sug_id = len(SUGGESTIONS) + 1
        site = SITES.get(self.session["site"])
        sug.update(SugId=sug_id, SugNo="SUG-%04d" % sug_id, SugDate=date.today().strftime(DATE_FMT),
                   SugStatus="Pending", SiteName=site["SiteName"] if site else "", Image1Base64=image,
                   IsVerified=bool(b.get("IsVerified")), UserDeptId=b.get("UserDeptId"),
                   Details=[{"DetailId": i + 1, "BenefitDesc": d} for i, d in enumerate(descs)])
        SUGGESTIONS.append(sug)
        return envelope(True, "Suggestion %s saved" % sug["SugNo"], sug["SugNo"])

    def entries(self):
        try:
            start, end = (datetime.strptime(self.query.get(k, "").strip(), DATE_FMT).date() for k in ("fromDate", "toDate"))
        except ValueError:
            return envelope(False, "Invalid date", None)
        if start > end:
            return envelope(False, "From date is after To date", None)
        rows = [dict({k: s[k] for k in VIEW_KEYS}, Details=[dict(d) for d in s["Details"]]) for s in SUGGESTIONS
                if start <= datetime.strptime(s["SugDate"], DATE_FMT).date() <= end]
        return envelope(True, "", rows) if rows else envelope(True, "No Data", [])

    def find(self, sug_id):
        if isinstance(sug_id, bool) or not isinstance(sug_id, int) or not 1 <= sug_id <= len(SUGGESTIONS):
            raise ApiError(200, "Suggestion %s not found" % sug_id)
        return SUGGESTIONS[sug_id - 1]

    def verify_suggestion(self):
        b = self.body
        sug = self.find(b.get("SugId"))
        if "A03" not in self.user()["Rights"].get("SUGGESTIONFORM", []):
            raise ApiError(200, "User %s may not verify suggestions" % self.user()["UserCode"])
        if sug["SugStatus"] != "Pending":
            raise ApiError(200, "Suggestion %s is already %s" % (sug["SugNo"], sug["SugStatus"]))
        final = {k: text(b, k).strip() for k in ("FinalOtherConcern", "FinalRemark")}
        final["FinalMySug"] = text(b, "FinalMySug", required=True).strip()
        status = text(b, "SugStatus", required=True).strip()
        details = b.get("Details") or []
        if not isinstance(details, list) or not all(isinstance(d, dict) for d in details):
            raise ApiError(200, "Details must be a list of benefits")
        by_id = {d["DetailId"]: d for d in sug["Details"]}
        changes = []
        for d in details:
            if d.get("DetailId") not in by_id:
                raise ApiError(200, "Benefit %s not found in %s" % (d.get("DetailId"), sug["SugNo"]))
            changes.append((by_id[d["DetailId"]], text(d, "BenefitDesc").strip()))
        for detail, desc in changes:
            detail["BenefitDesc"] = desc
        sug.update(final, SugStatus=status, IsVerified=True, VerifiedBy=self.user()["UserCode"],
                   VerifiedDate=date.today().strftime(DATE_FMT))
        return envelope(True, "Suggestion verified", "")

    def images(self):
        sug_id = self.param("suggestionId", int)
        if not 1 <= sug_id <= len(SUGGESTIONS):
            return envelope(False, "Suggestion %d not found" % sug_id, None)
        sug = SUGGESTIONS[sug_id - 1]
        return envelope(True, "", {"Image1Base64": sug["Image1Base64"]})


ROUTES = {
    "login/login": ("POST", Handler.login),
    "login/logout": ("POST", Handler.logout),
    "selectdate/selectsitev1": ("GET", Handler.select_site),
    "selectdate/selectcontrol": ("GET", Handler.select_control),
    "selectdate/selectdateok": ("POST", Handler.select_date_ok),
    "selectdate/getuserrights": ("GET", Handler.user_rights),
    "suggestionform/fetchsuggestionconcerns": ("GET", Handler.concerns),
    "suggestionform/insertsuggestion": ("POST", Handler.insert_suggestion),
    "suggestionform/getsuggestionentries": ("GET", Handler.entries),
    "suggestionform/verifysuggestion": ("POST", Handler.verify_suggestion),
    "suggestionform/fetchsuggestionimages": ("GET", Handler.images),
}

if __name__ == "__main__":
    if len(sys.argv) != 2 or not sys.argv[1].isdigit():
        sys.exit("usage: python3 stubs/erp_api_stub.py <port>")
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    print("ERP API stand-in on http://127.0.0.1:%d/" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
