# Stand-in for the app's area server and the social SDK's service: python3 stubs/server.py [port]
import json, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

# parent id -> its child areas (id, title)
AREAS = {'0': [('42', '湖北省'), ('43', '湖南省'), ('44', '广东省')],
         '42': [('4201', '武汉市'), ('4205', '宜昌市')],
         '4201': [('420102', '江岸区'), ('420106', '武昌区'), ('420111', '洪山区')]}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        status, body = 404, ''
        if url.path == '/Area_List':
            status, body = 200, json.dumps([{'id': i, 'title': t} for i, t in AREAS.get(query.get('id'), [])])
        elif url.path == '/token':  # the social SDK's token upload
            status = 200 if query.get('platform') and query.get('token') else 400
        self.send_response(status)
        self.end_headers()
        self.wfile.write(body.encode())


HTTPServer(('localhost', int(sys.argv[1]) if len(sys.argv) > 1 else 8080), Handler).serve_forever()
