// Answers of the app's bridge (callback and error_callback of the pages' xwebview links).
function mostrar(r) { document.getElementById('resposta').textContent = 'Aviso mostrado: ' + r; }
function falhou(e) { document.getElementById('resposta').textContent = 'N\u00e3o foi poss\u00edvel: ' + e; }
