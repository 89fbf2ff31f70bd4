# Stand-in for Sohu's live player server. Run: python3 stubs/sohu_live.py PORT, and the
# JVM with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        query = parse_qs(self.path.partition('?')[2])
        lid = query.get('lid', [''])[0]
        data = '"hls":"http://live.tv.sohu.com/hls/%s.m3u8"' % lid if lid.isdigit() else ''
        self.send_response(200)
        self.end_headers()
        self.wfile.write(('%s({"data":{%s}})' % (query['callback'][0], data)).encode())


server = HTTPServer(('127.0.0.1', int(sys.argv[1])), Handler)
print('listening', flush=True)
server.serve_forever()
