/*
 * Holds one quiz question as read from JSON: the question text, its list of answer options and the
 * text of the correct answer.
 */
package game.modelo;

import java.util.List;

public class PerguntaJson {

    private List<String> opcoes;
    private String pergunta;
    private String resposta;

    public List<String> getOpcoes() {
        return opcoes;
    }

    public String getPergunta() {
        return pergunta;
    }

    public String getResposta() {
        return resposta;
    }
}
