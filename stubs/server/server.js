// Stand-in for the app's live answers server, which can't be had here: socket.io 1.x on a plain
// HTTP server (port 49155, or PORT). What an operator POSTs to /question is kept, answered by
// GET /refresh and emitted to every client on ques_channel_change; a POST to /ads is emitted on
// advs_show_channel. Bodies are relayed as they came; the app parses them.
'use strict';
const http = require('http');

let question = null;

const server = http.createServer((req, res) => {
    if (req.method === 'GET' && req.url === '/refresh') {
        res.writeHead(question === null ? 204 : 200, {'Content-Type': 'application/json; charset=utf-8'});
        res.end(question === null ? '' : question);
        return;
    }
    const channel = {'/question': 'ques_channel_change', '/ads': 'advs_show_channel'}[req.url];
    if (req.method !== 'POST' || !channel) {
        res.writeHead(404);
        res.end();
        return;
    }
    const chunks = [];
    req.on('data', (chunk) => chunks.push(chunk));
    req.on('end', () => {
        const body = Buffer.concat(chunks).toString('utf8');
        if (channel === 'ques_channel_change') {
            question = body;
        }
        io.emit(channel, body);
        res.writeHead(200);
        res.end();
    });
});

const io = require('socket.io')(server);
io.on('connection', () => console.log('client connected'));
server.listen(process.env.PORT || 49155, () => console.log('listening on ' + server.address().port));
